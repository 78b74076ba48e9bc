package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.tools.json.JsonUtils;
import com.tencent.map.tools.net.http.HttpResponseListener;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map SDK's place search (com.tencent.lbssearch.TencentSearch of com.tencent.map:tencent-map-vector-sdk),
 * which needs the maker's developer key and a web service at a fixed address that can't be reached here; the build
 * leaves the served class out. Only what the app calls: the constructor and search(SearchParam, listener).
 * The places are a data file in the service's answer form, stubs/tencent-map/places.json (the system property
 * tencent.search.places names another), read with the SDK's own JsonUtils into a SearchResultObject. The answer holds
 * the places whose title or address holds the keyword, within the region's city when one is given (with autoExtend,
 * all of them when that city has none), the page asked for (page_index from 1, page_size) and the count of all hits.
 * As the SDK does, a param that fails its own check gets no answer, and the answer comes on the main thread.
 */
public class TencentSearch {

    public TencentSearch(Context context) {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void search(final SearchParam param, final HttpResponseListener listener) {
        if (param == null || !param.checkParams()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            SearchResultObject all;
            try {
                String file = System.getProperty("tencent.search.places", "stubs/tencent-map/places.json");
                all = JsonUtils.parseToModel(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), SearchResultObject.class);
            } catch (IOException e) {
                listener.onFailure(-1, e.toString(), e);
                return;
            }
            // keyword=…&boundary=region(city,autoExtend,lat,lng)&orderby=…&page_size=…&page_index=…, values URL-encoded
            Map<String, String> q = new HashMap<>();
            for (String kv : param.buildParameters().getParamString().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            String keyword = q.getOrDefault("keyword", "");
            String[] region = q.getOrDefault("boundary", "region(,0)").replaceAll("^region\\(|\\)$", "").split(",", -1);
            String city = region[0];
            boolean autoExtend = region.length > 1 && "1".equals(region[1]);
            List<SearchResultObject.SearchResultData> found = new ArrayList<>(), inCity = new ArrayList<>();
            for (SearchResultObject.SearchResultData d : all.data) {
                if (!(holds(d.title, keyword) || holds(d.address, keyword))) continue;
                found.add(d);
                if (d.ad_info != null && city.equals(d.ad_info.city)) inCity.add(d);
            }
            List<SearchResultObject.SearchResultData> hits = city.isEmpty() || (autoExtend && inCity.isEmpty()) ? found : inCity;
            int size = Integer.parseInt(q.getOrDefault("page_size", "10"));
            int from = Math.min((Integer.parseInt(q.getOrDefault("page_index", "1")) - 1) * size, hits.size());
            SearchResultObject answer = new SearchResultObject();
            answer.status = 0;
            answer.message = "query ok";
            answer.count = hits.size();
            answer.data = new ArrayList<>(hits.subList(from, Math.min(from + size, hits.size())));
            listener.onSuccess(0, answer);
        });
    }

    private static boolean holds(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
