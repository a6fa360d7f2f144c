/*
 * Fetches funny-content feeds over HTTP and turns each JSON reply into a list of string maps. The
 * joke, mm and video feeds share one builder that sends a category id, the last time and the
 * device brand to a common endpoint. The qutu feed builds its own path-style address with a fixed
 * User-Agent. Each feed sends a synchronous request with the same cache policy to the request
 * overload, which parses the body.
 */
package org.ixrotor.universal.kit.dynamicloader.funny.imlp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

import org.ixrotor.universal.kit.dynamicloader.funny.inter.DeviceInfo;
import org.ixrotor.universal.kit.dynamicloader.funny.inter.FunnyDataServerInterface;
import org.ixrotor.universal.kit.http.EasyHttp;
import org.ixrotor.universal.kit.http.EasyRequest;
import org.ixrotor.universal.kit.http.HttpLogger;

public class FunnyDataServerImplement implements FunnyDataServerInterface {
    private static final String URL_ROOT = "http://feed-one.example/api/andriod10/index.php?";
    private static Gson mGson;

    /**
     * Created on the first call and kept in the static field for later calls.
     */
    private static Gson getGson() {
        if (mGson == null) {
            mGson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
        }
        return mGson;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> getServerData(EasyRequest request) {
        String resultStr = EasyHttp.getInstance().doRequest(request);
        List<Map<String, String>> resultList = null;
        // A null, empty or whitespace-only body skips parsing, so the method returns null rather
        // than an empty list.
        if (resultStr != null && resultStr.trim().length() > 0) {
            // The anonymous TypeToken subclass keeps the generic list-of-maps type at runtime,
            // which a plain class literal would lose.
            Type mapType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            try {
                resultList = getGson().fromJson(resultStr, mapType);
            } catch (Exception e) {
                // Malformed JSON is logged and swallowed, leaving resultList null.
                HttpLogger.printStackTrace(e);
            }
        }
        // The raw body is logged even when parsing failed or was skipped.
        HttpLogger.println(resultStr);
        return resultList;
    }

    private List<Map<String, String>> getServerData(DeviceInfo deviceInfo, String cid, long startTime, int pageCount) {
        // A cached reply is accepted only if it stays fresh for at least one more hour, but it may
        // be up to 5000 days past expiry.
        CacheControl cacheControl = new CacheControl.Builder().minFresh(1, TimeUnit.HOURS).maxStale(5000, TimeUnit.DAYS).build();
        // With cid "joke" and startTime 0, this adds cid=joke, lastTime=0 and from=<brand> as
        // query parameters.
        EasyRequest request = EasyRequest.create()
                .get(URL_ROOT).addParam("cid", cid).addParam("lastTime", String.valueOf(startTime)).addParam("from", deviceInfo.getBrand())
                .sync()
                .cacheControl(cacheControl);
        return getServerData(request);
    }

    @Override
    public List<Map<String, String>> getHomeData_joke(DeviceInfo deviceInfo, long startTime, int pageCount) {
        return getServerData(deviceInfo, CID.Joke, startTime, pageCount);
    }

    @Override
    public List<Map<String, String>> getHomeData_qutu(DeviceInfo deviceInfo, long startTime, int pageCount) {
        CacheControl cacheControl = new CacheControl.Builder().minFresh(1, TimeUnit.HOURS).maxStale(5000, TimeUnit.DAYS).build();
        // Here startTime goes into the path instead of a query parameter.
        String url = "http://feed-two.example/index.php/Api368/index/cid/qutu/lastTime/" + startTime;
        EasyRequest request = EasyRequest.create()
                .get(url)
                .setHeader("User-Agent", "搞笑排行榜 3.6.8 (iPhone; iPhone OS 10.0.2; zh_CN)")
                .sync()
                .cacheControl(cacheControl);
        return getServerData(request);
    }

    @Override
    public List<Map<String, String>> getHomeData_mm(DeviceInfo deviceInfo, long startTime, int pageCount) {
        return getServerData(deviceInfo, CID.Mm, startTime, pageCount);
    }

    @Override
    public List<Map<String, String>> getHomeData_video(DeviceInfo deviceInfo, long startTime, int pageCount) {
        return getServerData(deviceInfo, CID.Video, startTime, pageCount);
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getVersionName() {
        return "1.0.0";
    }

    /**
     * Category ids that the shared builder sends as the cid parameter.
     */
    private static class CID {
        private final static String Joke = "joke";
        private final static String Video = "video";
        private final static String Mm = "mm";
    }
}
