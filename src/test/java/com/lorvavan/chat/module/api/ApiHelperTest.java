/*
 * Runs the API helpers against a local ApiServer that is started fresh for each test. Each call
 * gets a Result, which stores the answer or a "fail:" string. The test waits in await while idling
 * the main looper, then casts the answer to the expected response. Calls are chained so that later
 * answers depend on earlier ones: a login, then actions made under it, then lists that show those
 * actions.
 */
package com.lorvavan.chat.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvavan.chat.module.login.LoginRequest;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    private ApiServer server;

    /** Collects the outcome of one call: the answer or "fail:" + reason. */
    static final class Result<T> implements ApiCallback<T> {
        /**
         * Set by either callback. Null means no answer yet, which is the condition await polls
         * for.
         */
        final AtomicReference<Object> outcome = new AtomicReference<>();

        @Override
        public void onSuccess(T result) {
            // A null result is stored as "done", so a success with no body still ends await.
            outcome.set(result == null ? "done" : result);
        }

        @Override
        public void onFail(String reason) {
            outcome.set("fail:" + reason);
        }

        Object await() throws InterruptedException {
            // Polls up to 500 rounds of 10 ms, about 5 s. Each idle runs work posted to the main
            // looper, so answers delivered there are seen. On timeout it returns null, and the
            // caller's cast or assertion then fails.
            for (int i = 0; i < 500 && outcome.get() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return outcome.get();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // Resets the client's session before each test, so a test that expects to be signed out
        // does not inherit the login from the one before.
        ApiClient.setSession(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anchorLoginThenLikeShowsInLikedListAndPagesEnd() throws Exception {
        Result<VCProto.LoginResponse> login = new Result<>();
        ApiProvider.requestUserPwdLogin(null, "lina", "lina123", login);
        VCProto.LoginResponse response = (VCProto.LoginResponse) login.await();
        assertEquals("anchor_lina@localhost", response.userInfo.jid);
        // Role 2 is the value this test expects for the user-and-password login.
        assertEquals(2, response.userInfo.role);

        Result<VCProto.ChangeAnchorRelationShipResponse> like = new Result<>();
        // With these arguments, the change toward anchor_amira must come back as anchorFeedback 1
        // and as the only entry of the related list below.
        ApiHelper.requestChangeAnchorRelationShip(null, 1, "anchor_amira@localhost", 1, like);
        assertEquals(1, ((VCProto.ChangeAnchorRelationShipResponse) like.await()).anchorFeedback);

        Result<VCProto.RelatedAnchorsResponse> liked = new Result<>();
        ApiHelper.requestRelatedAnchorsList(null, 1, "", 20, liked);
        VCProto.RelatedAnchorsResponse list = (VCProto.RelatedAnchorsResponse) liked.await();
        assertEquals(1, list.anchorInfo.length);
        assertEquals("anchor_amira@localhost", list.anchorInfo[0].jid);

        Result<VCProto.AnchorListHotResponse> last = new Result<>();
        // Page 2 with a page size of 3 must be the end of the hot list: it holds one anchor and
        // has nextPageIndex -1.
        ApiHelper.requestAnchorListHot(null, "all", "hot:all", 2, 3, last);
        VCProto.AnchorListHotResponse page = (VCProto.AnchorListHotResponse) last.await();
        assertEquals(1, page.anchorInfo.length);
        assertEquals(-1, page.nextPageIndex);
    }

    @Test
    public void visitorAlbumRankAndGreetingsComeFromServerState() throws Exception {
        Result<VCProto.LoginResponse> login = new Result<>();
        // An empty LoginRequest must give role 3, the role expected for the visitor.
        ApiProvider.requestLogin(null, new LoginRequest(), login);
        assertEquals(3, ((VCProto.LoginResponse) login.await()).userInfo.role);

        VCProto.CloudAlbum photo = new VCProto.CloudAlbum();
        // The photo points at the test server's own files path. The added photo must come back
        // with status 0.
        photo.url = server.baseUrl() + "/files/mine.jpg";
        Result<VCProto.CloudAlbumResponse> added = new Result<>();
        ApiProvider.requestCloudAlbumAdd(null, new VCProto.CloudAlbum[]{photo}, null, added);
        VCProto.CloudAlbumResponse album = (VCProto.CloudAlbumResponse) added.await();
        assertEquals(1, album.photos.length);
        assertEquals(0, album.photos[0].status);

        Result<VCProto.RankResponse> ranked = new Result<>();
        // requestRank returns an observable, so both of its outcomes are routed into a Result and
        // waited on like the callback calls.
        ApiProvider.requestRank(RequestParams.create().put("rankType", 3)).subscribe(ranked::onSuccess, e -> ranked.onFail(e.getMessage()));
        VCProto.RankResponse rank = (VCProto.RankResponse) ranked.await();
        // Starting at 1 compares each entry with the one before, so weekly charms must never rise
        // down the list. A list of zero or one entry passes.
        for (int i = 1; i < rank.weeklyCharms.length; i++) {
            assertTrue(rank.weeklyCharms[i - 1].weeklyCharms >= rank.weeklyCharms[i].weeklyCharms);
        }

        Result<VCProto.MsgAutoGreetListResponse> greetings = new Result<>();
        ApiHelper.requestMsgAutoGreetList("es", greetings);
        // The greeting list requested for "es" must come back in Spanish.
        assertTrue(((VCProto.MsgAutoGreetListResponse) greetings.await()).msgGreetInfo[0].userMsg.startsWith("¡Hola"));
    }

    @Test
    public void wrongPasswordAndUnknownUserReachOnFail() throws Exception {
        Result<VCProto.LoginResponse> login = new Result<>();
        ApiProvider.requestUserPwdLogin(null, "lina", "nope", login);
        assertEquals("fail:wrong account or password", login.await());

        Result<VCProto.RankResponse> rank = new Result<>();
        // The failed login leaves no session, so this call must fail as not signed in. The answer
        // itself serves as the assertion message.
        ApiProvider.requestTopFans(null, 0, rank);
        Object answer = rank.await();
        assertTrue(String.valueOf(answer), String.valueOf(answer).startsWith("fail:not signed in"));
    }
}
