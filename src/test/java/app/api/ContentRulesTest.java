/*
 * Robolectric tests that feed Gson-parsed JSON arrays into ContentRepository's save methods and
 * then query the store. One checks that a second stream save removes a stream missing from it; the
 * other checks that a category locked between two category saves stays locked and its stream is
 * hidden.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.Category;
import app.model.LiveStream;

import com.google.gson.Gson;

import io.reactivex.Flowable;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a re-sync rests on: rows the server dropped go, locked categories stay locked. */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {
    private final ContentRepository repo = ContentRepository.instance;

    /**
     * Copied into an ArrayList so the list passed on is resizable, unlike the fixed-size
     * Arrays.asList view.
     */
    private static <T> List<T> parse(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    @Test
    public void resyncDeletesDroppedStreams() {
        String two = "[{\"stream_id\":1,\"num\":1,\"name\":\"A\",\"stream_type\":\"live\"},{\"stream_id\":2,\"num\":2,\"name\":\"B\",\"stream_type\":\"live\"}]";
        ContentRepository.saveStreamsIn(repo, parse(two, LiveStream[].class), "live");
        // The second save holds only stream 2, so stream 1 must be deleted.
        ContentRepository.saveStreamsIn(repo, parse("[{\"stream_id\":2,\"num\":2,\"name\":\"B\",\"stream_type\":\"live\"}]", LiveStream[].class), "live");
        // One row is left and it is B, which proves stream 1 was dropped rather than kept.
        assertEquals(1, repo.countLiveStreams(-1L));
        assertEquals("B", repo.findFirstLiveStream().getName());
    }

    @Test
    public void lockedCategoryStaysLockedAndHidesItsStreams() {
        String cats = "[{\"category_id\":\"5\",\"category_name\":\"Kids\"},{\"category_id\":\"6\",\"category_name\":\"Late\"}]";
        ContentRepository.saveCategoriesIn(repo, parse(cats, Category[].class), "live");
        ContentRepository.saveStreamsIn(repo, parse("[{\"stream_id\":1,\"num\":1,\"name\":\"Night\",\"stream_type\":\"live\",\"category_id\":\"6\"}]", LiveStream[].class), "live");
        try (Realm realm = Realm.getDefaultInstance()) {
            // Locks category 6 directly in Realm between the two category saves.
            realm.executeTransaction(r -> r.where(Category.class).equalTo("categoryId", 6).findFirst().setLockedValue(true));
        }
        // Saving the same categories again must not reset the lock.
        ContentRepository.saveCategoriesIn(repo, parse(cats, Category[].class), "live");
        List<Category> shown = first(ContentRepository.observeLiveCategories$default(repo, false, false, false, false, 0, 31, null));
        // Late is missing because it is locked; All and Favorites come first, before the server's
        // categories.
        assertEquals(List.of("All", "Favorites", "Kids"), shown.stream().map(Category::getCategoryNameValue).collect(java.util.stream.Collectors.toList()));
        // Empty because the only saved stream, Night, is in the locked category.
        assertTrue(first(ContentRepository.observeLiveStreams$default(repo, false, false, null, 6, null)).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> first(Flowable<?> results) {
        return (List<T>) results.blockingFirst();
    }
}
