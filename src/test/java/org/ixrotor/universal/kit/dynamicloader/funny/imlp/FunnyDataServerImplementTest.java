/*
 * Checks the feed server's requests and parsing against a MockWebServer that answers queued bodies
 * in order. Each test enqueues bodies, calls feed methods, then takes recorded requests in the
 * same order to compare request lines and headers; the rule starts the server before each test and
 * stops it after.
 */
package org.ixrotor.universal.kit.dynamicloader.funny.imlp;

import static org.junit.Assert.*;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.ixrotor.universal.kit.dynamicloader.funny.inter.DeviceInfo;
import org.ixrotor.universal.kit.dynamicloader.funny.inter.FunnyDataServerInterface;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class FunnyDataServerImplementTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final FunnyDataServerInterface feeds = new FunnyDataServerImplement();
    private final DeviceInfo device = new DeviceInfo("Xiaomi");

    @Before
    public void proxyToServer() {
        // Making the mock server the HTTP proxy sends requests for the feed hosts to it, which is
        // why request lines hold absolute URLs.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", "" + server.getPort());
    }

    private void answer(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    @Test
    public void cidFeeds() throws Exception {
        answer("[{},{}]");
        answer("[]");
        answer("[]");
        // Two items come back although pageCount is 1, so the size follows the body.
        assertEquals(2, feeds.getHomeData_joke(device, 9, 1).size());
        feeds.getHomeData_mm(device, 9, 1);
        feeds.getHomeData_video(device, 9, 1);
        for (String cid : new String[] {"joke", "mm", "video"}) {
            assertEquals("GET http://feed-one.example/api/andriod10/index.php?cid=" + cid
                    + "&lastTime=9&from=Xiaomi HTTP/1.1", server.takeRequest().getRequestLine());
        }
    }

    @Test
    public void qutuFeed() throws Exception {
        answer("[{}]");
        assertEquals(1, feeds.getHomeData_qutu(device, 9, 1).size());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET http://feed-two.example/index.php/Api368/index/cid/qutu/lastTime/9 HTTP/1.1",
                request.getRequestLine());
        assertEquals("搞笑排行榜 3.6.8 (iPhone; iPhone OS 10.0.2; zh_CN)", request.getHeader("User-Agent"));
        assertEquals("max-stale=432000000, min-fresh=3600", request.getHeader("Cache-Control"));
    }

    @Test
    public void blankOrMalformedBodyGivesNull() {
        // A blank body and a JSON object, not an array, must both yield null.
        answer(" ");
        answer("{}");
        assertNull(feeds.getHomeData_joke(device, 9, 1));
        assertNull(feeds.getHomeData_joke(device, 9, 1));
    }
}
