package com.js.movie.bean;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Ad sources take turns by their rate, the one whose turn it is first and the others after it as fallbacks.
 */
public class AdInfoTest {

    @Test
    public void sourcesRotateByRateInSupplyOrder() {
        AdInfo ad = new Gson().fromJson("{\"source_info\":[{\"place_id\":\"a\",\"rate\":2,\"supply_sort\":2},null,"
                + "{\"place_id\":\"b\",\"rate\":1,\"supply_sort\":1}]}", AdInfo.class);
        ad.checkSupplementaryInfos();

        StringBuilder firsts = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            ad.nextAd("test_slot");
            firsts.append(ad.getSourceInfos().get(0).getPlaceID());
            assertEquals(2, ad.getSourceInfos().size());
            ad.getSourceInfos().remove(0);
        }
        assertEquals("baab", firsts.toString());
    }
}
