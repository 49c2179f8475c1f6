package com.lorvavan.chat.module.like;

import static org.junit.Assert.assertEquals;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's like page: the anchors I like and those who like me, on the server replacement's relations. */
@RunWith(RobolectricTestRunner.class)
public class LikeFragmentTest {
    private ApiServer server;

    @BeforeClass
    public static void startChatServer() throws Exception {
        BrowseFixture.startChatServer();
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        BrowseFixture.signIn("like-test-user", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void likedAnchorIsListed_likedMeListsAnchorsWhoLike() throws Exception {
        Object[] done = new Object[1];
        ApiHelper.requestChangeAnchorRelationShip(null, 1, "anchor_nora@localhost", 1, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = result;
            }

            @Override
            public void onFail(String reason) {
                done[0] = reason;
            }
        });
        BrowseFixture.await(() -> done[0] != null);

        HomeActivity home = BrowseFixture.home();
        home.getViewPager().selectPage(HomeViewPager.INDEX_LIKE);
        LikeFragment like = (LikeFragment) home.getViewPager().getCurrentFragment();
        BrowseFixture.await(() -> like.likedFragment.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(1, like.likedFragment.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("anchor_nora@localhost", ((AnchorItem) like.likedFragment.binding.recyclerView.getAdapter().data.get(0)).jid);

        like.binding.viewPager.setCurrentItem(1);
        BrowseFixture.await(() -> like.likedMeFragment.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(3, like.likedMeFragment.binding.recyclerView.getAdapter().getItemCount());
    }
}
