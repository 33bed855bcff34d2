/*
 * Builds a native ad view entirely in code from an AdData, choosing its view tree by the ad-type
 * string "0" to "6". The full constructor checks the requested AdSizeSpec, converts it to pixels
 * and writes the result back into the spec, so the layout helpers that run next can size children
 * as fractions of adSize's width. Each branch creates and nests the child views, then one helper
 * sets their layout params, texts and images, loading remote images through ImageLoader. Finally
 * registerView wires click listeners, reports onAdLoaded and appends the view to the caller's
 * list, and on API 12 and up an attach-state listener is added.
 */
package com.yf.ads.ad.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.js.movie.AdData;
import com.js.movie.AdMaterial;
import com.js.movie.ExposureReporter;
import com.js.movie.util.DeviceUtils;
import com.yf.ads.R;
import com.yf.ads.imgload.core.ImageLoader;

import java.util.List;

/**
 * 原生横幅广告view
 */
public class NativeExpress57ADView extends FrameLayout{

    /**
     * Params of bottomBar in types "2" and "3", used to pin it to the bottom of imageContainer.
     */
    private RelativeLayout.LayoutParams bottomRuleParams;

    /**
     * Params of coverImage in types "5" and "6", where the cover fills the whole bottomBar frame.
     */
    private RelativeLayout.LayoutParams coverParams;

    /**
     * Params of imageContainer in types "2" and "3".
     */
    private LinearLayout.LayoutParams imageRowParams;

    /**
     * Every helper stores coverImage's LinearLayout params here, not the icon's.
     */
    private LinearLayout.LayoutParams iconParams;

    private RelativeLayout.LayoutParams descParams;

    /**
     * Types "0" and "1" fetch this inside their helper, but type "4" must fetch it in the
     * constructor before fillMaterialLayout runs, because that method uses it without fetching it.
     */
    private LinearLayout.LayoutParams titleParams;

    private RelativeLayout.LayoutParams iconRuleParams;

    private RelativeLayout.LayoutParams logoParams;

    private LinearLayout.LayoutParams rootParams;

    private LinearLayout.LayoutParams bottomBarParams;

    private LinearLayout.LayoutParams downloadBarParams;


    private RelativeLayout.LayoutParams downloadIconParams;

    /**
     * Top-level child of this FrameLayout; it is vertical for most types and horizontal for "2"
     * and "3".
     */
    private LinearLayout rootLayout;

    /**
     * Created only for types "2" and "3", where it holds titleText and bottomBar as a text column
     * beside the cover.
     */
    private RelativeLayout imageContainer;

    private ImageView coverImage;

    private ImageView iconImage;

    /**
     * Never created for types "5" and "6", so it can stay null; registerView checks for that.
     */
    private ImageView logoImage;

    /**
     * Holds icon, desc and logo in most types, but in types "5" and "6" it is the sized frame
     * holding the cover and the ad icon.
     */
    private RelativeLayout bottomBar;

    private TextView descText;

    private TextView titleText;

    /**
     * Package-private, like adData, so other classes in this package can reach it; it may be null,
     * and then the size checks in the constructor are skipped.
     */
    AdListener adListener;

    /**
     * Copy of adData.getAdType(); registerView reads it to decide whether the logo gets its own
     * click listener.
     */
    private String adStyle;

    /**
     * Exists only for type "4", as the sole child of downloadBar.
     */
    private ImageView downloadIcon;

    private RelativeLayout downloadBar;

    /**
     * The same object the caller passed in; after the constructor its width is in pixels and its
     * height is in pixels or still -2.
     */
    private AdSizeSpec adSize;

    AdData adData;

    /**
     * Used for inflation; this and the three-argument constructor build no children and register
     * nothing, so the view stays empty.
     */
    public NativeExpress57ADView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeExpress57ADView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * loadedADViewList must be non-null because registerView appends to it unconditionally, and
     * adData must be non-null because getAdType is called at once.
     */
    public NativeExpress57ADView(@NonNull Context context, AdSizeSpec size, final AdData adData, final AdListener listener, List<NativeExpress57ADView> loadedADViewList, AdMaterial adMaterial) {
        this(context,null,0);
        this.adListener = listener;
        this.adData = adData;
        this.adSize = size;
        adStyle = adData.getAdType();

        // -1 stands for a width that fills the parent
        if (size.getWidth()<=0 && size.getWidth() != -1 && listener != null){
            // Only reached with a listener; with a null listener an invalid width passes on to the
            // pixel conversion below.
            listener.onAdError(new AdError(-8, "宽度不正确，请重新调整"));
            // Returning here skips registerView, so the view is neither reported loaded nor added
            // to the list.
            return;
        }
        // -2 stands for a height that wraps the content
        if (size.getHeight()<=0 && size.getHeight() != -2 && listener != null){
            // Same -8 error code as for the width; only the message differs.
            listener.onAdError(new AdError(-8, "高度不正确，请重新调整"));
            return;
        }

        // A width whose pixel size is below the screen's pixel width is treated as dp and
        // converted. -1, or anything at least as wide, becomes the full screen width in pixels.
        // For example, 320 on a 360-wide screen becomes dpToPx(320), and 400 becomes the screen's
        // pixel width.
        int width = DeviceUtils.dp2px(context,size.getWidth()) < DeviceUtils.getScreenWidth(context)
                && size.getWidth() != -1 ?
                DeviceUtils.dp2px(context,size.getWidth()) :
                DeviceUtils.getScreenWidth(context);

        // Writes the pixel width back into the caller's AdSizeSpec, which the helpers read through
        // adSize; reusing the same spec for another view would feed this pixel value through dp2px
        // again.
        size.setWidth(width);

        int totalHeight;
        // -2 maps to WRAP_CONTENT and leaves the spec's height at -2, while any other valid height
        // is converted from dp and written back in pixels.
        if (size.getHeight() == -2){
            totalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            totalHeight = DeviceUtils.dp2px(context, size.getHeight());
            size.setHeight(totalHeight);
        }


        // The width here is always a pixel value, while the height may be WRAP_CONTENT.
        setLayoutParams(new FrameLayout.LayoutParams(width,totalHeight));
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Created for every type but added as a child only inside a matching branch; an unknown
        // type leaves the view without children, yet registerView still reports it loaded.
        rootLayout = new LinearLayout(getContext());

        // Type "0" stacks cover, title and the icon/desc/logo bar vertically; comparing with the
        // literal first lets a null type fall through instead of throwing.
        if ("0".equals(adData.getAdType())){
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootLayout.setLayoutParams(rootParams);
            addView(rootLayout);

            titleText = new TextView(getContext());
            coverImage = new ImageView(getContext());
            iconImage = new ImageView(getContext());
            logoImage = new ImageView(getContext());
            descText = new TextView(getContext());
            bottomBar = new RelativeLayout(getContext());

            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setTextColor(Color.parseColor("#000000"));

            rootLayout.addView(coverImage);
            rootLayout.addView(titleText);
            rootLayout.addView(bottomBar);

            // Children are added before their params are read, because addView into a
            // RelativeLayout is what gives each one RelativeLayout.LayoutParams; read earlier,
            // getLayoutParams would return null.
            bottomBar.addView(iconImage);
            bottomBar.addView(descText);
            bottomBar.addView(logoImage);

            logoParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // 40 is raw pixels, not dp, so the logo's physical size varies with screen density.
            logoParams.width = 40;
            logoParams.height = 40;
            logoImage.setLayoutParams(logoParams);

            iconRuleParams = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
            iconRuleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconImage.setLayoutParams(iconRuleParams);
            // The id must be set before descParams refers to it with RIGHT_OF, which places the
            // text just right of the icon.
            iconImage.setId(R.id.native_express_ads_icon_name);

            descParams = (RelativeLayout.LayoutParams) descText.getLayoutParams();
            descParams.addRule(RelativeLayout.CENTER_VERTICAL);
            descParams.addRule(RelativeLayout.RIGHT_OF, iconImage.getId());
            descParams.leftMargin = 8;
            descText.setLayoutParams(descParams);
            descText.setTextSize(12);

            logoImage.setImageResource(R.drawable.ads_icon_back);
            iconImage.setImageResource(R.drawable.ads_icon_advertisement);
            // Sizes cover and margins from adSize and fills texts and image, so it needs the
            // children and params created above.
            layoutBanner();

        }else if ("1".equals(adData.getAdType())){
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootLayout.setLayoutParams(rootParams);
            addView(rootLayout);

            titleText = new TextView(getContext());
            coverImage = new ImageView(getContext());
            iconImage = new ImageView(getContext());
            logoImage = new ImageView(getContext());
            descText = new TextView(getContext());
            bottomBar = new RelativeLayout(getContext());

            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setTextColor(Color.parseColor("#000000"));

            rootLayout.addView(titleText);
            rootLayout.addView(coverImage);
            rootLayout.addView(bottomBar);

            bottomBar.addView(iconImage);
            bottomBar.addView(descText);
            bottomBar.addView(logoImage);

            logoParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
            logoParams.width = 40;
            logoParams.height = 40;
            logoImage.setLayoutParams(logoParams);

            iconRuleParams = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
            iconRuleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconImage.setLayoutParams(iconRuleParams);
            iconImage.setId(R.id.native_express_ads_icon_name);

            descParams = (RelativeLayout.LayoutParams) descText.getLayoutParams();
            descParams.addRule(RelativeLayout.CENTER_VERTICAL);
            descParams.addRule(RelativeLayout.RIGHT_OF, iconImage.getId());
            descParams.leftMargin = 8;
            descText.setLayoutParams(descParams);
            descText.setTextSize(12);

            logoImage.setImageResource(R.drawable.ads_icon_back);
            iconImage.setImageResource(R.drawable.ads_icon_advertisement);
            // Differs from layoutBanner only in which side of the cover and title the margins fall
            // on.
            layoutBannerCompact();

        }else if ("3".equals(adData.getAdType()) || "2".equals(adData.getAdType())){
            rootLayout.setOrientation(LinearLayout.HORIZONTAL);
            rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootParams.gravity = Gravity.CENTER_HORIZONTAL;
            rootLayout.setLayoutParams(rootParams);
            addView(rootLayout);
            rootLayout.setPadding(30,30,30,30);

            imageContainer = new RelativeLayout(getContext());
            titleText = new TextView(getContext());
            coverImage = new ImageView(getContext());
            iconImage = new ImageView(getContext());
            logoImage = new ImageView(getContext());
            descText = new TextView(getContext());
            bottomBar = new RelativeLayout(getContext());

            // Four title lines here, against two in types "0" and "1".
            titleText.setMaxLines(4);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setTextColor(Color.parseColor("#000000"));
            titleText.setIncludeFontPadding(false);
            // Type "3" puts the text column left of the cover, and type "2" puts the cover first.
            if ("3".equals(adData.getAdType())) {
                rootLayout.addView(imageContainer);
                rootLayout.addView(coverImage);
            } else {
                rootLayout.addView(coverImage);
                rootLayout.addView(imageContainer);
            }
            imageContainer.addView(titleText);
            imageContainer.addView(bottomBar);

            bottomBar.addView(iconImage);
            bottomBar.addView(descText);
            bottomBar.addView(logoImage);

            logoParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
            logoParams.width = 40;
            logoParams.height = 40;
            logoImage.setLayoutParams(logoParams);

            iconRuleParams = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
            iconRuleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconImage.setLayoutParams(iconRuleParams);
            iconImage.setId(R.id.native_express_ads_icon_name);

            descParams = (RelativeLayout.LayoutParams) descText.getLayoutParams();
            descParams.addRule(RelativeLayout.CENTER_VERTICAL);
            descParams.addRule(RelativeLayout.RIGHT_OF, iconImage.getId());
            // Uses 8 pixels of left padding where types "0" and "1" use an 8-pixel left margin.
            descText.setPadding(8,0,0,0);
            descText.setLayoutParams(descParams);
            descText.setTextSize(12);

            logoImage.setImageResource(R.drawable.ads_icon_back);
            iconImage.setImageResource(R.drawable.ads_icon_advertisement);
            if ("3".equals(adData.getAdType())){
                layoutLargeImage();
            }
            else {
                layoutSmallImage();
            }
        }else if ("4".equals(adData.getAdType())){
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootParams.gravity = Gravity.CENTER_HORIZONTAL;
            rootLayout.setLayoutParams(rootParams);
            addView(rootLayout);
            rootLayout.setPadding(30,30,30,30);
            bottomBar = new RelativeLayout(getContext());
            coverImage = new ImageView(getContext());
            downloadIcon = new ImageView(getContext());
            titleText = new TextView(getContext());
            downloadBar = new RelativeLayout(getContext());

            rootLayout.addView(bottomBar);
            rootLayout.addView(titleText);
            rootLayout.addView(coverImage);
            rootLayout.addView(downloadBar);

            // These bar children are added here, but their params are fetched later in
            // fillMaterialLayout, after these addView calls.
            logoImage = new ImageView(getContext());
            descText = new TextView(getContext());
            iconImage = new ImageView(getContext());
            bottomBar.addView(logoImage);
            bottomBar.addView(descText);
            bottomBar.addView(iconImage);
            titleParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();

            downloadBarParams = (LinearLayout.LayoutParams) downloadBar.getLayoutParams();
            downloadBarParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            downloadBarParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            downloadBarParams.topMargin = 30;
            downloadBar.setLayoutParams(downloadBarParams);
            downloadBar.addView(downloadIcon);
            // Does all sizing, text and image loading for this type; adMaterial supplies only the
            // logo URL.
            fillMaterialLayout(adMaterial);
        }else if ("5".equals(adData.getAdType()) || "6".equals(adData.getAdType())){
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootParams.gravity = Gravity.CENTER_HORIZONTAL;
            rootLayout.setLayoutParams(rootParams);
            addView(rootLayout);

            bottomBar = new RelativeLayout(getContext());
            rootLayout.addView(bottomBar);

            bottomBarParams = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
            bottomBarParams.width = width;
            // The height comes from the pixel width: 9/16 of it for "5" and 3/2 of it for "6", so
            // a width of 1080 gives 607 or 1620.
            bottomBarParams.height = (int) ("5".equals(adData.getAdType()) ? width*9.0/16.0 : width*3.0/2.0);
            bottomBar.setLayoutParams(bottomBarParams);

            coverImage = new ImageView(getContext());
            bottomBar.addView(coverImage);
            coverParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();

            coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            coverParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            coverImage.setLayoutParams(coverParams);

            // The icon is added after the cover, so the RelativeLayout draws it on top of the
            // full-frame cover.
            iconImage = new ImageView(getContext());
            bottomBar.addView(iconImage);
            iconRuleParams = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
            iconRuleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            iconRuleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iconRuleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            iconRuleParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            iconImage.setLayoutParams(iconRuleParams);

            iconImage.setImageResource(R.drawable.ads_icon_advertisement);

            // Only this branch loads the cover in the constructor; the other types load it inside
            // their helper.
            ImageLoader.getInstance().load(adData.getImage().getUrl(), coverImage);
        }
        // Runs after every branch, including when no branch matched.
        registerView(loadedADViewList);
        // addOnAttachStateChangeListener exists from API 12, so older devices get no attach
        // listener.
        if (Build.VERSION.SDK_INT>=12){
            addOnAttachStateChangeListener(new AttachStateListener(this,context,adData));
        }
    }


    /**
     * Lays out type "4" from adSize's pixel width; with 1080 the logo is 154x154, the download
     * icon 215 wide and 107 tall, and the cover 1020x573. It requires titleParams to be fetched
     * already and all bar children to be added.
     */
    private void fillMaterialLayout(AdMaterial adMaterial){
        // A seventh of the pixel width is the base unit for the logo and download-icon sizes.
        int logSize = (int) (adSize.getWidth()/7f);
        downloadIconParams = (RelativeLayout.LayoutParams) downloadIcon.getLayoutParams();
        downloadIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        downloadIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadIconParams.height = (int)(logSize*0.7);
        downloadIconParams.width = (int)(logSize*1.4);
        downloadIcon.setLayoutParams(downloadIconParams);

        titleParams.gravity = Gravity.LEFT;
        titleParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        titleParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleText.setLayoutParams(titleParams);
        titleText.setTextSize(13);
        titleText.setMaxLines(4);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(Color.parseColor("#000000"));
        titleText.setPadding(0,30,0,30);

        descText.setTextColor(Color.parseColor("#000000"));

        // The ids must be set before descParams uses them in RIGHT_OF and LEFT_OF, which place the
        // text between logo and icon.
        logoImage.setId(R.id.native_express_ads_logo_name);
        iconImage.setId(R.id.native_express_ads_icon_name);

        bottomBarParams = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
        descParams = (RelativeLayout.LayoutParams) descText.getLayoutParams();
        iconRuleParams = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
        logoParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();

        // The logo gets no horizontal rule, so it sits at the bar's left edge.
        logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
        logoParams.width = logSize;
        logoParams.height = logSize;
        logoImage.setLayoutParams(logoParams);

        iconRuleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconRuleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconImage.setLayoutParams(iconRuleParams);

        descParams.addRule(RelativeLayout.CENTER_VERTICAL);
        descParams.addRule(RelativeLayout.RIGHT_OF, logoImage.getId());
        descParams.addRule(RelativeLayout.LEFT_OF, iconImage.getId());
        bottomBar.setLayoutParams(descParams);

        bottomBarParams.gravity = Gravity.CENTER_HORIZONTAL;
        bottomBarParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        bottomBarParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        bottomBar.setLayoutParams(bottomBarParams);
        // The logo image comes from adMaterial, while the cover below comes from adData.
        ImageLoader.getInstance().load(adMaterial.getLogoUrl(), logoImage);
        // descText shows adData's title and titleText its description, as in the other layouts.
        descText.setText(adData.getTitle());
        iconImage.setImageResource(R.drawable.ads_icon_advertisement);
        downloadIcon.setImageResource(R.drawable.ads_icon_57down_load);
        titleText.setText(adData.getDesc());
        iconParams = (LinearLayout.LayoutParams) coverImage.getLayoutParams();
        // The 60 pixels equal rootLayout's 30-pixel left plus right padding; the cover then keeps
        // a 16:9 ratio.
        int coverSize = adSize.getWidth()-60;
        int coverHeight = (int) (coverSize*9.0/16.0);
        iconParams.height = coverHeight;
        iconParams.width = coverSize;
        coverImage.setLayoutParams(iconParams);
        ImageLoader.getInstance().load(adData.getImage().getUrl(), coverImage);
    }

    /**
     * Finishes construction: the whole view gets a CardClickListener, the logo may get a
     * LogoClickListener, the listener is told the ad loaded, and the view joins the shared list.
     * The full constructor calls it once, after the children exist.
     */
    private void registerView(List<NativeExpress57ADView> loadedADViewList){
        setOnClickListener(new CardClickListener(this));
        // For types "4" to "6" the logo gets no listener of its own.
        if (logoImage != null && !"4".equals(adStyle) && !"5".equals(adStyle) && !"6".equals(adStyle)){
            logoImage.setOnClickListener(new LogoClickListener(this));
        }
        if (adListener != null){
            // onAdLoaded fires before the view is appended to the list.
            adListener.onAdLoaded(this);
        }
        loadedADViewList.add(this);
    }

    /**
     * Type "3" sizing: with a 1080-pixel width the cover is 399x266, and the text column is 626
     * wide with the same height.
     */
    private void layoutLargeImage(){
        int coverWidth = (int) (adSize.getWidth()*0.37);
        int coverHeight = (int) (coverWidth*2.0/3.0);

        imageRowParams = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        imageRowParams.height = coverHeight;
        imageRowParams.width = (int) (adSize.getWidth()*0.58);
        imageContainer.setLayoutParams(imageRowParams);

        iconParams = (LinearLayout.LayoutParams) coverImage.getLayoutParams();
        iconParams.height = coverHeight;
        iconParams.width = coverWidth;
        coverImage.setLayoutParams(iconParams);
        // The right padding, 2% of the width (21 pixels at 1080), separates the text column from
        // the cover on its right.
        imageContainer.setPadding(0,0,(int)(adSize.getWidth()*0.02),0);
        ImageLoader.getInstance().load(adData.getImage().getUrl(), coverImage);
        coverImage.setId(R.id.native_express_ads_cover_name);

        bottomRuleParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        // Pins the icon/desc/logo bar to the bottom of imageContainer, below the title at its top,
        // so both share the cover's height.
        bottomRuleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(bottomRuleParams);

        descText.setText(adData.getTitle());
        titleText.setTextSize(13);
        titleText.setText(adData.getDesc());
    }

    /**
     * Type "2" sizing: the cover gets the same 37% width and 3:2 ratio as type "3", while the text
     * column fills the remaining width.
     */
    private void layoutSmallImage(){
        int coverWidth = (int) (adSize.getWidth()*0.37);
        int coverHeight = (int) (coverWidth*2.0/3.0);

        iconParams = (LinearLayout.LayoutParams) coverImage.getLayoutParams();
        iconParams.height = coverHeight;
        iconParams.width = coverWidth;
        coverImage.setLayoutParams(iconParams);
        imageRowParams = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        imageRowParams.height = coverHeight;
        imageRowParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        imageContainer.setLayoutParams(imageRowParams);
        // The left padding separates the text column from the cover on its left.
        imageContainer.setPadding(20,0,0,0);
        ImageLoader.getInstance().load(adData.getImage().getUrl(), coverImage);
        coverImage.setId(R.id.native_express_ads_cover_name);

        bottomRuleParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        bottomRuleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(bottomRuleParams);
        descText.setText(adData.getTitle());
        titleText.setTextSize(13);
        titleText.setText(adData.getDesc());
    }

    /**
     * Type "0" sizing: the cover takes 90% of the width at 16:9 and the leftover is split into
     * margins, so 1080 gives a 972x546 cover and 54-pixel margins.
     */
    private void layoutBanner(){
        int coverWidth = (int)(adSize.getWidth()*0.9);
        int margin = (adSize.getWidth()-coverWidth)/2;
        iconParams = (LinearLayout.LayoutParams) coverImage.getLayoutParams();
        iconParams.height = (int) (coverWidth*9.0/16.0);
        iconParams.width = coverWidth;
        iconParams.topMargin = margin;
        iconParams.bottomMargin = margin;
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        coverImage.setLayoutParams(iconParams);
        ImageLoader.getInstance().load(adData.getImage().getUrl(), coverImage);

        titleParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
        bottomBarParams = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
        // Title and bar get side margins equal to the cover's inset, which lines their edges up
        // with the centered cover.
        titleParams.leftMargin = margin;
        titleParams.rightMargin = margin;
        titleParams.bottomMargin = margin;
        titleText.setLayoutParams(titleParams);

        bottomBarParams.leftMargin = margin;
        bottomBarParams.rightMargin = margin;
        bottomBarParams.bottomMargin = margin;
        bottomBar.setLayoutParams(bottomBarParams);

        descText.setText(adData.getTitle());
        titleText.setTextSize(16);
        titleText.setText(adData.getDesc());
    }

    /**
     * Type "1" sizing: same cover and margin math as layoutBanner, but the cover has no top margin
     * because the title sits above it and carries a top margin instead.
     */
    private void layoutBannerCompact(){
        int coverWidth = (int)(adSize.getWidth()*0.9);
        int margin = (adSize.getWidth()-coverWidth)/2;
        iconParams = (LinearLayout.LayoutParams) coverImage.getLayoutParams();
        iconParams.height = (int) (coverWidth*9.0/16.0);
        iconParams.width = coverWidth;
        iconParams.bottomMargin = margin;
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        coverImage.setLayoutParams(iconParams);
        ImageLoader.getInstance().load(adData.getImage().getUrl(), coverImage);

        titleParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
        bottomBarParams = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
        titleParams.leftMargin = margin;
        titleParams.rightMargin = margin;
        titleParams.topMargin = margin;
        titleParams.bottomMargin = margin;
        titleText.setLayoutParams(titleParams);

        bottomBarParams.leftMargin = margin;
        bottomBarParams.rightMargin = margin;
        bottomBarParams.bottomMargin = margin;
        bottomBar.setLayoutParams(bottomBarParams);

        descText.setText(adData.getTitle());
        titleText.setTextSize(16);
        titleText.setText(adData.getDesc());
    }

    // The background always stays white, whatever color is passed
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Passes this view to ExposureReporter.report.
     */
    public void reportExposure(){
        if (this != null) {
            ExposureReporter.report(this);
        }
    }
}
