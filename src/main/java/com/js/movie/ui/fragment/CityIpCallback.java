/*
 * Handles the reply to an IP-location request on OkHttp's callback thread. A successful body
 * longer than 64 characters is decrypted with EncryptionManager and parsed as JSON. When status is
 * 0 and an "ipjson" object is present, that object is cached under a key derived from the
 * ReportObserver's current IP. The city name parsed from it is then written to preferences. Any
 * parsing or decryption error is logged and nothing further is stored, and a failed request leaves
 * both stored values untouched.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.js.movie.util.SignUtil;
import com.qy.enc.EncryptionManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class CityIpCallback implements Callback {
    /**
     * Read only when a usable reply arrives, so codeAreaInfo must already hold the IP by then or
     * the save throws and is logged.
     */
    final ReportObserver ipSource;

    CityIpCallback(ReportObserver ipSource) {
        this.ipSource = ipSource;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // bytes() reads the whole body and closes it, so only the unsuccessful branch below has to
        // close the body itself.
        if (response != null && response.isSuccessful() && response.body() != null) {
            byte[] reportBody = response.body().bytes();
            if (reportBody != null) {
                try {
                    String s = new String(reportBody);
                    // Bodies of 64 characters or fewer are dropped without being decrypted.
                    if (s.length() > 64) {
                        String jsonStr = EncryptionManager.decrypt(s);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // A missing "status" key makes getInt throw, which ends in the catch
                        // below.
                        if (jsonObject.getInt("status") == 0) {
                            // isNull is true both for an absent key and for an explicit JSON null.
                            if (!jsonObject.isNull("ipjson")) {
                                jsonObject = jsonObject.getJSONObject("ipjson");
                                String data = jsonObject.toString();
                                // Cache the encoded IP info keyed by the encoded IP, then store the parsed city
                                AppContext.getInstance().saveConfigValue(EncryptionManager.normalEncode64(ipSource.codeAreaInfo.getIp()),
                                        EncryptionManager.normalEncode64(EncryptionManager.normalEncode32(data)));
                                // An empty or null city leaves the previously stored city in
                                // place.
                                String cityName = SignUtil.parseCityName(data);
                                if (!TextUtils.isEmpty(cityName)) {
                                    AppContext.putPrefString("sp_key_city_js", cityName);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches decryption, JSON and null errors alike, so a bad reply never escapes
                    // onto the OkHttp thread.
                    ErrorLogger.log(e);
                }

            }
        } else if (response != null && response.body() != null) {
            response.body().close();
        }
    }
}
