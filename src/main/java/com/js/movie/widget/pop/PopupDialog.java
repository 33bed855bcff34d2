package com.js.movie.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * “不感兴趣”弹窗：勾选原因后提交。原因按加入顺序从 1 起编号
 */
public class PopupDialog extends Dialog {

    private PopupDialog(Activity activity) {
        super(activity);
    }

    public interface OnSubmitListener {

        /**
         * @param labelSet 勾选的原因：文字 -> 值
         * @param indexSet 勾选的原因：编号 -> 文字
         */
        void onSubmit(PopupDialog dialog, View view, Map<String, String> labelSet, Map<Integer, String> indexSet);
    }

    public static class PopupDialogBuilder {

        private final Activity activity;
        private final boolean cancelable;
        private final boolean canceledOnTouchOutside;
        private final Map<String, String> reasons = new LinkedHashMap<>();
        private OnSubmitListener submitListener;

        public PopupDialogBuilder(Activity activity, boolean cancelable, boolean canceledOnTouchOutside) {
            this.activity = activity;
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

        public void addReason(String label, String value) {
            reasons.put(label, value);
        }

        /**
         * 一组原因的总称（如“不感兴趣”），作为一项，值即其文字
         */
        public void addReasonGroup(String label) {
            reasons.put(label, label);
        }

        public void setOnSubmitListener(OnSubmitListener submitListener) {
            this.submitListener = submitListener;
        }

        public PopupDialog create() {
            PopupDialog dialog = new PopupDialog(activity);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            Map<Integer, CheckBox> boxes = new TreeMap<>();
            int index = 1;
            for (String label : reasons.keySet()) {
                CheckBox box = new CheckBox(activity);
                box.setText(label);
                content.addView(box);
                boxes.put(index++, box);
            }
            Button submit = new Button(activity);
            submit.setText("提交");
            submit.setOnClickListener(v -> {
                Map<String, String> labelSet = new LinkedHashMap<>();
                Map<Integer, String> indexSet = new TreeMap<>();
                for (Map.Entry<Integer, CheckBox> entry : boxes.entrySet()) {
                    if (entry.getValue().isChecked()) {
                        String label = entry.getValue().getText().toString();
                        labelSet.put(label, reasons.get(label));
                        indexSet.put(entry.getKey(), label);
                    }
                }
                if (indexSet.isEmpty() || submitListener == null) {
                    return;
                }
                submitListener.onSubmit(dialog, v, labelSet, indexSet);
            });
            content.addView(submit);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
