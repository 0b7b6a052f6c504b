/*
 * Robolectric tests of the data layer against the local test server, which setUp starts and
 * tearDown stops. login fetches the account and saves user and server into AppCache; sync binds
 * the repository to the API and blocks until content sync ends. Most tests log in, sync, then
 * check repository queries, URLs the server serves, or the EPG service's stored guide. AppCache
 * and the repository are shared singletons, so login must precede anything that reads the cached
 * account.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.cache.AppCache;
import app.model.AccountInfo;
import app.model.Category;
import app.model.EpgProgram;
import app.model.Episode;
import app.model.LiveStream;
import app.model.VodItem;

import com.brabetor.core.epg.EpgService;
import com.meltaren.api.SpeedTestClient;
import com.meltaren.utils.AppConfig;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The data layer's jobs against the stand-in server, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final ContentRepository repo = ContentRepository.instance;
    /**
     * Rebuilt in setUp for each test against the configured base URL and the server's account.
     */
    private PlayerApi api;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        api = XCodesApiFactory.Companion.create$default(XCodesApiFactory.Companion, AppConfig.INSTANCE.getBaseUrl(), StandInServer.USERNAME, StandInServer.PASSWORD, false, 8, null);
    }

    @After
    public void tearDown() {
        // Removes the io-to-trampoline handler that the EPG test installs, so it does not affect
        // later tests.
        RxJavaPlugins.reset();
        StandInServer.stop();
    }

    /**
     * Must run before the EPG service, whose update reads both user and server from AppCache.
     */
    private void login() {
        AccountInfo account = api.getAccountInfo().blockingFirst();
        AppCache.instance.saveUserInfo(account.getUserInfo());
        AppCache.instance.saveServerInfo(account.getServerInfo());
    }

    private void sync() {
        repo.bindSources(api);
        // Blocks the test until the sync stream terminates.
        repo.observeAllContent().blockingSubscribe();
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        // Picks the name getter by row type; any row that is neither Category nor VodItem is cast
        // to LiveStream.
        for (Object row : rows) names.add(row instanceof Category ? ((Category) row).getCategoryNameValue() : row instanceof VodItem ? ((VodItem) row).getName() : ((LiveStream) row).getName());
        return names;
    }

    /**
     * Returns the HTTP status; on 200 it also requires a body of exactly 65536 bytes, and any
     * other code is returned without reading the body.
     */
    private static int get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int code = connection.getResponseCode();
        if (code == 200) assertEquals(65536, connection.getInputStream().readAllBytes().length);
        return code;
    }

    @Test
    public void accountCheckStoresUserAndServer() {
        login();
        assertEquals(StandInServer.USERNAME, AppCache.instance.getUserInfo().getUsername());
        assertEquals("Active", AppCache.instance.getUserInfo().getStatus());
        assertEquals("127.0.0.1", AppCache.instance.getServerInfo().getUrl());
        PlayerApi wrong = XCodesApiFactory.Companion.create$default(XCodesApiFactory.Companion, AppConfig.INSTANCE.getBaseUrl(), "demo", "nope", false, 8, null);
        // A wrong password still returns an account, with auth 0, rather than an error.
        assertEquals(0, wrong.getAccountInfo().blockingFirst().getUserInfo().getAuth());
    }

    @Test
    public void syncStoresCatalogueAndKeepsFavourite() {
        login();
        sync();
        assertEquals(List.of("All", "Favorites", "News", "Sports", "PPV Events"), names(first(ContentRepository.observeLiveCategories$default(repo, false, false, false, false, 0, 31, null))));
        assertEquals(List.of("Big Heist", "Laugh Lines"), names(first(ContentRepository.observeStreamsByCategory$default(repo, -3L, false, null, 6, null))));
        // Favourites stream 102 and syncs again, so the next query checks the flag survives a
        // re-sync.
        repo.toggleFavorite(repo.findStreamById(102));
        sync();
        // Category -2 now lists Sports Arena, while category -1 still counts all three streams.
        assertEquals(List.of("Sports Arena"), names(first(ContentRepository.observeStreamsByCategory$default(repo, -2L, false, null, 6, null))));
        assertEquals(3, repo.countLiveStreams(-1L));
    }

    @Test
    public void storeQueriesServeTheScreens() {
        login();
        sync();
        assertEquals(List.of("News One"), names(first(ContentRepository.observeStreamsByCategory$default(repo, 17L, false, null, 6, null))));
        // Upper-case ARENA finds Sports Arena and lower-case laugh finds Laugh Lines, so both
        // searches ignore case.
        assertEquals(List.of("Sports Arena"), names(first(ContentRepository.searchLiveByName$default(repo, "ARENA", 0L, false, null, 14, null))));
        assertEquals(List.of("Laugh Lines"), names(first(ContentRepository.searchMovies$default(repo, "laugh", 0L, null, 6, null))));
        assertEquals(List.of("Harbor Town"), names(first(ContentRepository.observeSeriesByCategory$default(repo, 31L, null, 2, null))));
        // With streams numbered 1 to 3, after 1 is 2, before 3 is 2, after 3 is null and the last
        // is 3.
        assertEquals(2, ContentRepository.findLiveStreamAfter$default(repo, 1, 0L, 2, null).getNum());
        assertEquals(2, ContentRepository.findLiveStreamBefore$default(repo, 3, 0L, 2, null).getNum());
        assertNull(ContentRepository.findLiveStreamAfter$default(repo, 3, 0L, 2, null));
        assertEquals(3, repo.findLastLiveStream().getNum());
        assertEquals("live", repo.findCategoryType(17L));
    }

    @Test
    public void movieAndSeriesInfoGiveDetailsAndPlayableUrls() throws Exception {
        login();
        sync();
        assertEquals("E. Director", api.getVodInfo(201).blockingFirst().getInfo().getDirector());
        SeriesInfo series = api.getSeriesInfo(301).blockingFirst();
        assertEquals(2, series.getSeasons().get("2").getSeasonNumber());
        assertEquals(3, series.getEpisodes().size());
        Episode episode = series.getEpisodes().get(2);
        // The third episode's URL, built from the cached account, must serve 200 with the 64 KiB
        // body.
        assertEquals(200, get(episode.buildStreamUrl(AppCache.instance.getUserInfo(), AppCache.instance.getServerInfo())));
        LiveStream movie = repo.findStreamById(202);
        assertEquals(200, get(movie.channelUrl(AppCache.instance.getUserInfo(), AppCache.instance.getServerInfo())));
        assertEquals(200, get(repo.findStreamById(101).channelUrl(AppCache.instance.getUserInfo(), AppCache.instance.getServerInfo())));
    }

    @Test
    public void epgUpdateStoresGuideLinkedToChannels() {
        login();
        sync();
        // Replaces the io scheduler with trampoline, so EpgService.update runs on this thread and
        // finishes before startCommand returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.buildService(EpgService.class).create().startCommand(0, 1);
        // The time is set only after the guide is stored, so a positive value proves the whole
        // update ran.
        assertTrue(AppCache.instance.getEpgUpdateTime() > 0);
        EpgProgram now = repo.findActiveEvent("101", "NEWS.ONE");
        assertEquals("Morning News", now.getTitle());
        // The programme is linked to stream 101 through its epgChannelId.
        assertEquals(101, now.getChannel().getStreamId());
        assertEquals(1, repo.countTodayEvents());
        // The PPV channel's two programmes must come back in this order.
        assertEquals(List.of("Undercard", "Main Event"), titles(first(ContentRepository.observeEpgEvents$default(repo, "ppv.fight", 0L, 0L, 6, null))));
    }

    private static List<String> titles(List<EpgProgram> programs) {
        List<String> titles = new ArrayList<>();
        for (EpgProgram p : programs) titles.add(p.getTitle());
        return titles;
    }

    @Test
    public void speedTestServerListAndLocationParse() {
        app.model.ServerEntry server = SpeedTestClient.Companion.create(0).getServers(AppConfig.INSTANCE.getSpeedtestServersUrl()).blockingFirst().getServers().get(0);
        // The first server's country code must equal the one from the location lookup, and its URL
        // must start with the base URL.
        assertEquals(SpeedTestClient.Companion.create(1).getLocation(AppConfig.INSTANCE.getIpApiUrl()).blockingFirst().getCountryCode(), server.getCc());
        assertTrue(server.getUrl().startsWith(AppConfig.INSTANCE.getBaseUrl()));
    }

    @Test
    public void resetEmptiesTheStore() {
        login();
        sync();
        // Set to a known non-zero value so the reset's effect on it can be seen.
        AppCache.instance.setEpgUpdateTime(5L);
        repo.resetStore();
        assertEquals(0, repo.countLiveStreams(-1L));
        assertEquals(0L, AppCache.instance.getEpgUpdateTime());
        // After reset the cached user name is empty.
        assertFalse(AppCache.instance.getUserInfo().getUsername().length() > 0);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> first(Flowable<?> results) {
        return (List<T>) results.blockingFirst();
    }
}
