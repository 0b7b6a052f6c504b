/*
 * Reads and writes the app's local Realm store: categories, live channels and movies (both kept as
 * LiveStream rows told apart by streamType), series as VodItem rows, and EPG programs. bindSources
 * must run before observeAllContent, because it fills the static observables that
 * observeAllContent chains; each one saves its emitted list through a doOnNext consumer.
 * Single-row lookups open a Realm in try-with-resources and hand back detached copies, while
 * observe and search methods leave their Realm open and return async results as Flowables that
 * emit again when the data changes. Negative category ids act as built-in entries: -1 and -2 for
 * live, -3 and -4 for movies, -5 and -6 for series, matching the reserved ids that saveCategories
 * passes on.
 */
package app.api;

import app.cache.AppCache;
import app.cache.CacheHelpersKt;
import app.model.Category;
import app.model.EpgProgram;
import app.model.LiveStream;
import app.model.UserInfo;
import app.model.VodItem;
import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTime;

/**
 * A single shared instance is exposed through instance and the constructor is private. The source
 * fields are static, so every caller sees the same bindings.
 */
public final class ContentRepository {
    public static final ContentRepository instance = new ContentRepository();

    /**
     * Each source stays null until bindSources assigns it. observeAllContent chains them in this
     * declaration order: live, movie and series categories first, then live streams, movie streams
     * and series.
     */
    private static Observable<List<Category>> liveCategories;
    private static Observable<List<Category>> movieCategories;
    private static Observable<List<Category>> seriesCategories;
    private static Observable<List<LiveStream>> liveStreams;
    private static Observable<List<LiveStream>> movieStreams;
    private static Observable<List<VodItem>> seriesItems;

    private ContentRepository() {
    }

    /**
     * Static entry that forwards to the private saveCategories. The raw List is passed on
     * unchecked, so its elements must be Category rows.
     */
    public static final void saveCategoriesIn(ContentRepository repository, List list, String type) {
        repository.saveCategories(list, type);
    }

    /**
     * Static entry that forwards to the private saveStreams, with the same unchecked raw List as
     * saveCategoriesIn.
     */
    public static final void saveStreamsIn(ContentRepository repository, List list, String type) {
        repository.saveStreams(list, type);
    }

    /**
     * Reads the user from AppCache on every call rather than keeping a copy, so a later change of
     * user is picked up.
     */
    private final UserInfo getCurrentUser() {
        return AppCache.instance.getUserInfo();
    }

    /**
     * Returns the live-type stream whose channel number equals num, or null when none matches.
     */
    public final LiveStream findLiveStreamByNum(final int num) {
        // The instance closes when the block ends, so the row from the query is not returned
        // directly. Only the copy made by copyFromRealm leaves the block.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(LiveStream.class);
            query.equalTo("num", Integer.valueOf(num));
            query.equalTo("streamType", "live");
            LiveStream found = (LiveStream) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * Unlike the lookup methods, the Realm is not closed here, because the async results and their
     * Flowable are backed by it.
     */
    public final Flowable<RealmResults<EpgProgram>> observeTodayEvents() {
        // Keeps the current milliseconds, so at 14:30:12.345 the end bound becomes 23:59:59.345 of
        // the same day in the default time zone.
        DateTime endOfToday = new DateTime().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59);
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(EpgProgram.class);
        // Filters through the channels link, keeping programs linked to a channel whose categoryId
        // is 11.
        query.equalTo("channels.categoryId", Long.valueOf(11L));
        long now = CacheHelpersKt.nowMillis();
        // Both bounds of between are inclusive. Programs that started before now are left out even
        // if they are still running.
        query.between("startTimestamp", now, endOfToday.getMillis());
        return query.findAllAsync().asFlowable();
    }

    /**
     * Uses the same window and filter as observeTodayEvents but returns a one-off count, so the
     * Realm can be closed at once.
     */
    public final long countTodayEvents() {
        DateTime endOfToday = new DateTime().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59);
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(EpgProgram.class);
            query.equalTo("channels.categoryId", Long.valueOf(11L));
            long now = CacheHelpersKt.nowMillis();
            query.between("startTimestamp", now, endOfToday.getMillis());
            return query.count();
        }
    }

    /**
     * Zeroes both update times and blanks the server URL in the cache, then empties the database
     * in one synchronous transaction.
     */
    public final void resetStore() {
        AppCache.instance.setEpgUpdateTime(0L);
        AppCache.instance.setServerUrl("");
        AppCache.instance.setPlaylistUpdateTime(0L);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(ClearDatabaseTransaction.INSTANCE);
        }
    }

    /**
     * Needs both a non-empty username and a non-empty password; otherwise the result is an
     * observable that fails with "No User Set". concat subscribes to each source only after the
     * previous one completes, so each fetch and save finishes before the next starts, and an error
     * stops the remaining sources. The element type is Object because the sources emit lists of
     * different element types.
     */
    public final Observable<Object> observeAllContent() {
        Observable result;
        if (getCurrentUser().getUsername().length() > 0 && getCurrentUser().getPassword().length() > 0) {
            // The sources must already be assigned by bindSources when this line runs.
            result = Observable.concat((Iterable) CollectionsKt.listOf(new Observable[]{liveCategories, movieCategories, seriesCategories, liveStreams, movieStreams, seriesItems}));
        } else {
            result = Observable.error(new Throwable("No User Set"));
        }

        return result;
    }

    /**
     * Static entry that forwards to the private saveSeries; the raw List must hold VodItem rows.
     */
    public static final void saveSeriesIn(ContentRepository repository, List list) {
        repository.saveSeries(list);
    }

    /**
     * Writes the whole list in one synchronous transaction. The type tells the transaction which
     * kind of streams it is writing.
     */
    private final void saveStreams(final List<LiveStream> streams, final String type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpdateStreamsTransaction(type, streams));
        }
    }

    /**
     * Only builds the pipelines and subscribes to nothing, so no request is made until
     * observeAllContent is subscribed. Each doOnNext saves the emitted list before passing it
     * downstream. Calling this again replaces the earlier bindings.
     */
    public final void bindSources(PlayerApi api) {
        liveCategories = api.getLiveCategories().doOnNext(SaveLiveCategories.instance);
        movieCategories = api.getVodCategories().doOnNext(SaveMovieCategories.instance);
        seriesCategories = api.getSeriesCategories().doOnNext(SaveSeriesCategories.instance);
        liveStreams = api.getLiveStreams().doOnNext(SaveLiveStreams.instance);
        movieStreams = api.getVodStreams().doOnNext(SaveMovieStreams.instance);
        seriesItems = api.getSeries().doOnNext(SaveSeries.instance);
    }

    /**
     * Fills in defaults for the parameters whose bit is set in mask: bit 1 gives favoritesOnly
     * false and bit 2 gives sort DEFAULT. The marker argument is ignored. For example, mask 3
     * ignores both passed values.
     */
    public static Flowable observeSeries$default(ContentRepository repository, boolean favoritesOnly, SortOrder sort, int mask, Object marker) {
        if ((mask & 1) != 0) {
            favoritesOnly = false;
        }

        if ((mask & 2) != 0) {
            sort = SortOrder.DEFAULT;
        }

        return repository.observeSeries(favoritesOnly, sort);
    }

    /**
     * The Realm from getDefaultInstance is not closed, since the async results depend on it.
     * DEFAULT applies no sort and keeps Realm's own order, while NEW_ON_TOP orders by
     * lastModified, newest first.
     */
    public final Flowable<RealmResults<VodItem>> observeSeries(boolean favoritesOnly, SortOrder sort) {
        RealmQuery query = Realm.getDefaultInstance().where(VodItem.class);
        if (favoritesOnly) {
            query.equalTo("isFavorite", Boolean.valueOf(true));
        }

        switch (sort) {
            case A_TO_Z:
                query.sort("name", Sort.ASCENDING);
                break;
            case Z_TO_A:
                query.sort("name", Sort.DESCENDING);
                break;
            case NEW_ON_TOP:
                query.sort("lastModified", Sort.DESCENDING);
                break;
            default:
                break;
        }

        return query.findAllAsync().asFlowable();
    }

    /**
     * Stores the series list in one synchronous transaction.
     */
    private final void saveSeries(final List<VodItem> series) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new SyncFavoritesTransaction(series));
        }
    }

    /**
     * Returns a copy of the live stream with the highest num, or null when there are no live
     * streams.
     */
    public final LiveStream findLastLiveStream() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(LiveStream.class);
            query.equalTo("streamType", "live");
            query.sort("num", Sort.DESCENDING);
            LiveStream found = (LiveStream) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * A positive category filters by categoryId and -2 keeps favorites. Any other value, such as 0
     * or -1, counts every live stream. observeLiveCategories uses this count to drop empty
     * categories.
     */
    public final long countLiveStreams(long category) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(LiveStream.class);
            query.equalTo("streamType", "live");
            if (category > 0L) {
                query.equalTo("categoryId", Long.valueOf(category));
            }

            // -2 selects the favorites
            if (category == -2L) {
                query.equalTo("isFavorite", Boolean.valueOf(true));
            }

            return query.count();
        }
    }

    /**
     * Returns the type string that saveCategories stamped on the category, or null when no
     * category has that id. The value is read inside the block because the managed row is no
     * longer readable once the Realm closes.
     */
    public final String findCategoryType(long categoryId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(Category.class);
            query.equalTo("categoryId", Long.valueOf(categoryId));
            Category category = (Category) query.findFirst();
            return category != null ? category.getTypeValue() : null;
        }
    }

    /**
     * Bits 1, 2, 4, 8 and 16 of mask replace keyword, withEpgWindow, category, maxStopTime and
     * minStartTime with "", true, -1, 0 and 0. For example, mask 6 sets withEpgWindow to true and
     * category to -1, and keeps the passed keyword and times.
     */
    public static Flowable searchLiveStreams$default(ContentRepository repository, String keyword, boolean withEpgWindow, long category, long maxStopTime, long minStartTime, int mask, Object marker) {
        if ((mask & 1) != 0) {
            keyword = "";
        }

        if ((mask & 2) != 0) {
            withEpgWindow = true;
        }

        if ((mask & 4) != 0) {
            category = -1L;
        }

        if ((mask & 8) != 0) {
            maxStopTime = 0L;
        }

        if ((mask & 16) != 0) {
            minStartTime = 0L;
        }

        return repository.searchLiveStreams(keyword, withEpgWindow, category, maxStopTime, minStartTime);
    }

    /**
     * Matches live streams whose name contains keyword, ignoring case, and orders them by num
     * ascending.
     */
    public final Flowable<RealmResults<LiveStream>> searchLiveStreams(String keyword, boolean withEpgWindow, long category, long maxStopTime, long minStartTime) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(LiveStream.class);
        query.equalTo("streamType", "live");
        query.contains("name", keyword, Case.INSENSITIVE);
        query.sort("num");
        // -1 means all live categories and -2 means favorites. Any other value, including 0, must
        // equal the stored categoryId.
        if (category != -1L && category != -2L) {
            query.equalTo("categoryId", Long.valueOf(category));
        }

        if (category == -2L) {
            query.equalTo("isFavorite", Boolean.valueOf(true));
        }

        // hide streams of locked live categories
        RealmQuery lockedQuery = realm.where(Category.class);
        lockedQuery.equalTo("locked", Boolean.valueOf(true));
        lockedQuery.equalTo("type", "live");
        // Each locked live category adds one more notEqualTo condition, and all conditions are
        // ANDed. The locked set is read once, at call time, so a category locked later still shows
        // in the Flowable's later emissions.
        for (Category lockedCategory : (Iterable<Category>) lockedQuery.findAll()) {
            query.notEqualTo("categoryId", Integer.valueOf(lockedCategory.getCategoryIdValue()));
        }

        // These time bounds go to LiveStream's companion, not into the query, so they do not
        // filter the rows returned here.
        LiveStream.companion.setMaxStopTime(maxStopTime);
        LiveStream.companion.setMinStartTime(minStartTime);
        return query.findAllAsync().asFlowable();
    }

    /**
     * Bit 2 of mask gives category -5 and bit 4 gives sort DEFAULT. keyword has no mask default;
     * searchSeries treats null as an empty string.
     */
    public static Flowable searchSeries$default(ContentRepository repository, String keyword, long category, SortOrder sort, int mask, Object marker) {
        if ((mask & 2) != 0) {
            category = -5L;
        }

        if ((mask & 4) != 0) {
            sort = SortOrder.DEFAULT;
        }

        return repository.searchSeries(keyword, category, sort);
    }

    /**
     * The sort is set first and the category filter is added afterwards. -5 keeps all series, -6
     * keeps favorites, and any other value must equal the stored categoryId.
     */
    public final Flowable<RealmResults<VodItem>> searchSeries(String keyword, long category, SortOrder sort) {
        RealmQuery query = Realm.getDefaultInstance().where(VodItem.class);
        query.contains("name", keyword != null ? keyword : "", Case.INSENSITIVE);
        switch (sort) {
            case A_TO_Z:
                query.sort("name", Sort.ASCENDING);
                break;
            case Z_TO_A:
                query.sort("name", Sort.DESCENDING);
                break;
            case NEW_ON_TOP:
                query.sort("lastModified", Sort.DESCENDING);
                break;
            default:
                break;
        }

        Flowable result;
        if (category == -5L) {
            result = query.findAllAsync().asFlowable();
        } else if (category == -6L) {
            query.equalTo("isFavorite", Boolean.valueOf(true));
            result = query.findAllAsync().asFlowable();
        } else {
            query.equalTo("categoryId", Long.valueOf(category));
            result = query.findAllAsync().asFlowable();
        }

        return result;
    }

    /**
     * Matches on streamId alone with no streamType filter, so it can return a movie row as well as
     * a live channel.
     */
    public final LiveStream findStreamById(final int streamId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(LiveStream.class);
            query.equalTo("streamId", Integer.valueOf(streamId));
            LiveStream found = (LiveStream) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * Bits 1, 2 and 4 of mask reset tvArchiveOnly, favoritesOnly and sort to false, false and
     * DEFAULT.
     */
    public static Flowable observeLiveStreams$default(ContentRepository repository, boolean tvArchiveOnly, boolean favoritesOnly, SortOrder sort, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tvArchiveOnly = false;
        }

        if ((mask & 2) != 0) {
            favoritesOnly = false;
        }

        if ((mask & 4) != 0) {
            sort = SortOrder.DEFAULT;
        }

        return repository.observeLiveStreams(tvArchiveOnly, favoritesOnly, sort);
    }

    /**
     * Only A_TO_Z and Z_TO_A change the order; NEW_ON_TOP and DEFAULT leave live streams unsorted.
     * The tvArchive filter keeps only rows whose tvArchive equals 1.
     */
    public final Flowable<RealmResults<LiveStream>> observeLiveStreams(boolean tvArchiveOnly, boolean favoritesOnly, SortOrder sort) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(LiveStream.class);
        query.equalTo("streamType", "live");
        // One boxed value is shared by the favorites test and the locked-category query.
        Boolean yes = true;
        if (tvArchiveOnly) {
            query.equalTo("tvArchive", Integer.valueOf(1));
        }

        if (favoritesOnly) {
            query.equalTo("isFavorite", yes);
        }

        if (sort == SortOrder.A_TO_Z) {
            query.sort("name", Sort.ASCENDING);
        } else if (sort == SortOrder.Z_TO_A) {
            query.sort("name", Sort.DESCENDING);
        }

        // hide streams of locked live categories
        RealmQuery lockedQuery = realm.where(Category.class);
        lockedQuery.equalTo("locked", yes);
        lockedQuery.equalTo("type", "live");
        for (Category lockedCategory : (Iterable<Category>) lockedQuery.findAll()) {
            query.notEqualTo("categoryId", Integer.valueOf(lockedCategory.getCategoryIdValue()));
        }

        return query.findAllAsync().asFlowable();
    }

    /**
     * Only bit 2 has a default, which makes category -1. num is always taken as passed.
     */
    public static LiveStream findLiveStreamBefore$default(ContentRepository repository, int num, long category, int mask, Object marker) {
        if ((mask & 2) != 0) {
            category = -1L;
        }

        return repository.findLiveStreamBefore(num, category);
    }

    /**
     * Finds the previous channel: the highest num below the given one within the category scope.
     * With nums 3, 5 and 9, num 9 gives 5 and num 3 gives null, because there is no wrap-around. A
     * positive category filters by id, -2 keeps favorites and other values search every live
     * stream. Unlike the observe methods, locked categories are not excluded.
     */
    public final LiveStream findLiveStreamBefore(final int num, long category) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(LiveStream.class);
            if (category > 0L) {
                query.equalTo("categoryId", Long.valueOf(category));
            } else if (category == -2L) {
                query.equalTo("isFavorite", Boolean.valueOf(true));
            }

            query.sort("num", Sort.DESCENDING);
            query.lessThan("num", num);
            query.equalTo("streamType", "live");
            LiveStream found = (LiveStream) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * Returns a copy of the live stream with the lowest num, or null when there are none.
     */
    public final LiveStream findFirstLiveStream() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(LiveStream.class);
            query.equalTo("streamType", "live");
            query.sort("num", Sort.ASCENDING);
            LiveStream found = (LiveStream) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * Bits 1 and 2 of mask reset favoritesOnly to false and sort to DEFAULT.
     */
    public static Flowable observeMovies$default(ContentRepository repository, boolean favoritesOnly, SortOrder sort, int mask, Object marker) {
        if ((mask & 1) != 0) {
            favoritesOnly = false;
        }

        if ((mask & 2) != 0) {
            sort = SortOrder.DEFAULT;
        }

        return repository.observeMovies(favoritesOnly, sort);
    }

    /**
     * Movies are LiveStream rows with streamType "movie". NEW_ON_TOP orders them by added rather
     * than lastModified, and streams of locked movie categories are filtered out after sorting is
     * set.
     */
    public final Flowable<RealmResults<LiveStream>> observeMovies(boolean favoritesOnly, SortOrder sort) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(LiveStream.class);
        query.equalTo("streamType", "movie");
        Boolean yes = true;
        if (favoritesOnly) {
            query.equalTo("isFavorite", yes);
        }

        switch (sort) {
            case A_TO_Z:
                query.sort("name", Sort.ASCENDING);
                break;
            case Z_TO_A:
                query.sort("name", Sort.DESCENDING);
                break;
            case NEW_ON_TOP:
                query.sort("added", Sort.DESCENDING);
                break;
            default:
                break;
        }

        // hide movies of locked movie categories
        RealmQuery lockedQuery = realm.where(Category.class);
        lockedQuery.equalTo("locked", yes);
        lockedQuery.equalTo("type", "movie");
        for (Category lockedCategory : (Iterable<Category>) lockedQuery.findAll()) {
            query.notEqualTo("categoryId", Integer.valueOf(lockedCategory.getCategoryIdValue()));
        }

        return query.findAllAsync().asFlowable();
    }

    /**
     * Matches programs that start after now on either channel id, ignoring case. Without a sort,
     * findFirst returns the first match in stored order.
     */
    public final EpgProgram findNextEvent(final String streamId, final String epgChannelId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(EpgProgram.class);
            query.greaterThan("startTimestamp", System.currentTimeMillis());
            // The group limits the or to the two channelId tests, so the start-time condition
            // holds for both alternatives.
            query.beginGroup();
            query.equalTo("channelId", streamId, Case.INSENSITIVE);
            query.or();
            query.equalTo("channelId", epgChannelId, Case.INSENSITIVE);
            query.endGroup();
            EpgProgram found = (EpgProgram) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * Bits 1, 2, 4 and 8 of mask set the four flags to true, and bit 16 sets category to -100.
     */
    public static Flowable observeLiveCategories$default(ContentRepository repository, boolean includeAllCategories, boolean includeFavorites, boolean hideLocked, boolean includeEmpties, int category, int mask, Object marker) {
        if ((mask & 1) != 0) {
            includeAllCategories = true;
        }

        if ((mask & 2) != 0) {
            includeFavorites = true;
        }

        if ((mask & 4) != 0) {
            hideLocked = true;
        }

        if ((mask & 8) != 0) {
            includeEmpties = true;
        }

        if ((mask & 16) != 0) {
            category = -100;
        }

        return repository.observeLiveCategories(includeAllCategories, includeFavorites, hideLocked, includeEmpties, category);
    }

    public final Flowable<RealmResults<Category>> observeLiveCategories(boolean includeAllCategories, boolean includeFavorites, boolean hideLocked, boolean includeEmpties, int category) {
        // -100 means no single category was requested
        if (category != -100) {
            // A single requested category is returned through a synchronous findAll. It ignores
            // type, the flags and the locked state, so any category, including a locked one, can
            // be returned.
            RealmQuery single = Realm.getDefaultInstance().where(Category.class);
            single.equalTo("categoryId", Integer.valueOf(category));
            return single.findAll().asFlowable();
        }

        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(Category.class);
        query.equalTo("type", "live");
        // Live categories come in the order index that saveCategories assigned. The two exclusions
        // drop the built-in "all" (-1) and favorites (-2) entries when they are not wanted.
        query.sort("order");
        if (!includeAllCategories) {
            query.notEqualTo("categoryId", Integer.valueOf(-1));
        }

        if (!includeFavorites) {
            query.notEqualTo("categoryId", Integer.valueOf(-2));
        }

        // Keeps only unlocked categories.
        if (hideLocked) {
            query.equalTo("locked", Boolean.valueOf(false));
        }

        if (!includeEmpties) {
            // Walks every stored category of every type and calls countLiveStreams, which opens
            // its own Realm for each one, on each category. Any category with zero matching live
            // streams is excluded. Because countLiveStreams counts every live stream for -1 and
            // only favorites for -2, the "all" entry stays while any live stream exists, and the
            // favorites entry stays while any favorite exists. The check runs once, at call time.
            for (Category each : (Iterable<Category>) realm.where(Category.class).findAll()) {
                if (countLiveStreams(each.getCategoryIdValue()) == 0L) {
                    query.notEqualTo("categoryId", Integer.valueOf(each.getCategoryIdValue()));
                }
            }
        }

        return query.findAllAsync().asFlowable();
    }

    /**
     * Bits 1, 2 and 4 of mask set includeAllCategories, includeFavorites and hideLocked to true.
     */
    public static Flowable observeMovieCategories$default(ContentRepository repository, boolean includeAllCategories, boolean includeFavorites, boolean hideLocked, int mask, Object marker) {
        if ((mask & 1) != 0) {
            includeAllCategories = true;
        }

        if ((mask & 2) != 0) {
            includeFavorites = true;
        }

        if ((mask & 4) != 0) {
            hideLocked = true;
        }

        return repository.observeMovieCategories(includeAllCategories, includeFavorites, hideLocked);
    }

    /**
     * Same shape as the live version, with -3 and -4 as the built-in movie entries and no
     * empty-category pruning.
     */
    public final Flowable<RealmResults<Category>> observeMovieCategories(boolean includeAllCategories, boolean includeFavorites, boolean hideLocked) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(Category.class);
        query.equalTo("type", "movie");
        query.sort("order");
        if (!includeAllCategories) {
            query.notEqualTo("categoryId", Integer.valueOf(-3));
        }

        if (!includeFavorites) {
            query.notEqualTo("categoryId", Integer.valueOf(-4));
        }

        if (hideLocked) {
            query.equalTo("locked", Boolean.valueOf(false));
        }

        return query.findAllAsync().asFlowable();
    }

    /**
     * Bits 1 and 2 of mask set includeAllCategories and includeFavorites to true.
     */
    public static Flowable observeSeriesCategories$default(ContentRepository repository, boolean includeAllCategories, boolean includeFavorites, int mask, Object marker) {
        if ((mask & 1) != 0) {
            includeAllCategories = true;
        }

        if ((mask & 2) != 0) {
            includeFavorites = true;
        }

        return repository.observeSeriesCategories(includeAllCategories, includeFavorites);
    }

    /**
     * Series categories have built-in ids -5 and -6 and no locked filter.
     */
    public final Flowable<RealmResults<Category>> observeSeriesCategories(boolean includeAllCategories, boolean includeFavorites) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(Category.class);
        query.equalTo("type", "series");
        query.sort("order");
        if (!includeAllCategories) {
            query.notEqualTo("categoryId", Integer.valueOf(-5));
        }

        if (!includeFavorites) {
            query.notEqualTo("categoryId", Integer.valueOf(-6));
        }

        return query.findAllAsync().asFlowable();
    }

    /**
     * Only bit 2 has a default, which makes sort DEFAULT; category is always taken as passed.
     */
    public static Flowable observeSeriesByCategory$default(ContentRepository repository, long category,
                                                           SortOrder sort, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sort = SortOrder.DEFAULT;
        }

        return repository.observeSeriesByCategory(category, sort);
    }

    /**
     * -5 and -6 delegate to observeSeries for all series or favorite series. Any other value
     * filters by categoryId with the same sort choices.
     */
    public final Flowable<RealmResults<VodItem>> observeSeriesByCategory(long category, SortOrder sort) {
        Flowable result;
        if (category == -5L) {
            // Mask 1 replaces favoritesOnly with its default of false, while the passed sort is
            // kept because bit 2 is clear.
            result = observeSeries$default(this, false, sort, 1, null);
        } else if (category == -6L) {
            result = observeSeries(true, sort);
        } else {
            Realm realm = Realm.getDefaultInstance();
            RealmQuery query = realm.where(VodItem.class);
            query.equalTo("categoryId", Long.valueOf(category));
            switch (sort) {
                case A_TO_Z:
                    query.sort("name", Sort.ASCENDING);
                    break;
                case Z_TO_A:
                    query.sort("name", Sort.DESCENDING);
                    break;
                case NEW_ON_TOP:
                    query.sort("lastModified", Sort.DESCENDING);
                    break;
                default:
                    break;
            }
            result = query.findAllAsync().asFlowable();
        }

        return result;
    }

    /**
     * Bits 2, 4 and 8 of mask set category to -1, onAirNow to false and sort to DEFAULT. A null
     * keyword is handled in searchLiveByName.
     */
    public static Flowable searchLiveByName$default(ContentRepository repository, String keyword,
                                                    long category, boolean onAirNow,
                                                    SortOrder sort, int mask, Object marker) {
        if ((mask & 2) != 0) {
            category = -1L;
        }

        if ((mask & 4) != 0) {
            onAirNow = false;
        }

        if ((mask & 8) != 0) {
            sort = SortOrder.DEFAULT;
        }

        return repository.searchLiveByName(keyword, category, onAirNow, sort);
    }

    /**
     * Case-insensitive name search over live streams, with an optional archive window and a
     * category scope chosen at the end.
     */
    public final Flowable<RealmResults<LiveStream>> searchLiveByName(String keyword, final long category,
                                                                     boolean onAirNow, SortOrder sort) {
        RealmQuery query = Realm.getDefaultInstance().where(LiveStream.class);
        query.contains("name", keyword != null ? keyword : "", Case.INSENSITIVE);
        query.equalTo("streamType", "live");
        if (onAirNow) {
            // archived channels with events of the last day
            query.greaterThan("events.startTimestamp", CacheHelpersKt.nowMillis() - TimeUnit.DAYS.toMillis(1L));
            query.lessThan("events.stopTimestamp", CacheHelpersKt.nowMillis());
            query.equalTo("tvArchive", Integer.valueOf(1));
        }

        switch (sort) {
            case A_TO_Z:
                query.sort("name", Sort.ASCENDING);
                break;
            case Z_TO_A:
                query.sort("name", Sort.DESCENDING);
                break;
            case NEW_ON_TOP:
                query.sort("added", Sort.DESCENDING);
                break;
            default:
                break;
        }

        Flowable result;
        if (category == -1L) {
            // For -1 and for a specific category, the async results are sorted again by num, so
            // num sets the order. The favorites branch (-2) keeps the sort chosen above.
            result = ((OrderedRealmCollection) query.findAllAsync()).sort("num").asFlowable();
        } else if (category == -2L) {
            query.equalTo("isFavorite", Boolean.valueOf(true));
            result = query.findAllAsync().asFlowable();
        } else {
            query.equalTo("categoryId", Long.valueOf(category));
            result = ((OrderedRealmCollection) query.findAllAsync()).sort("num").asFlowable();
        }

        return result;
    }

    /**
     * Bits 2 and 4 of mask set category to -3 and sort to DEFAULT.
     */
    public static Flowable searchMovies$default(ContentRepository repository, String keyword,
                                                long category, SortOrder sort, int mask, Object marker) {
        if ((mask & 2) != 0) {
            category = -3L;
        }

        if ((mask & 4) != 0) {
            sort = SortOrder.DEFAULT;
        }

        return repository.searchMovies(keyword, category, sort);
    }

    /**
     * -3 keeps all movies, -4 keeps favorite movies and any other value must equal the stored
     * categoryId. Locked movie categories are not excluded here.
     */
    public final Flowable<RealmResults<LiveStream>> searchMovies(String keyword, final long category,
                                                                 SortOrder sort) {
        RealmQuery query = Realm.getDefaultInstance().where(LiveStream.class);
        query.contains("name", keyword != null ? keyword : "", Case.INSENSITIVE);
        query.equalTo("streamType", "movie");
        switch (sort) {
            case A_TO_Z:
                query.sort("name", Sort.ASCENDING);
                break;
            case Z_TO_A:
                query.sort("name", Sort.DESCENDING);
                break;
            case NEW_ON_TOP:
                query.sort("added", Sort.DESCENDING);
                break;
            default:
                break;
        }

        Flowable result;
        if (category == -3L) {
            result = query.findAllAsync().asFlowable();
        } else if (category == -4L) {
            query.equalTo("isFavorite", Boolean.valueOf(true));
            result = query.findAllAsync().asFlowable();
        } else {
            query.equalTo("categoryId", Long.valueOf(category));
            result = query.findAllAsync().asFlowable();
        }

        return result;
    }

    /**
     * Bits 2 and 4 of mask reset onAirNow to false and sort to DEFAULT.
     */
    public static Flowable observeStreamsByCategory$default(ContentRepository repository, long category,
                                                            boolean onAirNow, SortOrder sort,
                                                            int mask, Object marker) {
        if ((mask & 2) != 0) {
            onAirNow = false;
        }

        if ((mask & 4) != 0) {
            sort = SortOrder.DEFAULT;
        }

        return repository.observeStreamsByCategory(category, onAirNow, sort);
    }

    /**
     * -1 gives all live streams, with onAirNow used as the tvArchive filter. -2 gives favorite
     * live streams, and onAirNow is ignored. -3 and -4 give all movies and favorite movies. Any
     * other id filters by categoryId without a streamType test, so live and movie rows of that id
     * are both returned, and locked categories are not excluded.
     */
    public final Flowable<RealmResults<LiveStream>> observeStreamsByCategory(long category, boolean onAirNow,
                                                                             SortOrder sort) {
        Flowable result;
        if (category == -1L) {
            // Mask 2 makes favoritesOnly false, and onAirNow is passed as tvArchiveOnly.
            result = observeLiveStreams$default(this, onAirNow, false, sort, 2, null);
        } else if (category == -2L) {
            // Mask 1 makes tvArchiveOnly false, while favoritesOnly is passed as true.
            result = observeLiveStreams$default(this, false, true, sort, 1, null);
        } else if (category == -3L) {
            result = observeMovies$default(this, false, sort, 1, null);
        } else if (category == -4L) {
            result = observeMovies(true, sort);
        } else {
            Realm realm = Realm.getDefaultInstance();
            RealmQuery query = realm.where(LiveStream.class);
            query.equalTo("categoryId", Long.valueOf(category));
            if (onAirNow) {
                query.equalTo("tvArchive", Integer.valueOf(1));
            }

            switch (sort) {
                case A_TO_Z:
                    query.sort("name", Sort.ASCENDING);
                    break;
                case Z_TO_A:
                    query.sort("name", Sort.DESCENDING);
                    break;
                case NEW_ON_TOP:
                    query.sort("added", Sort.DESCENDING);
                    break;
                default:
                    break;
            }
            result = query.findAllAsync().asFlowable();
        }

        return result;
    }

    /**
     * Runs the toggle in a synchronous transaction on the given stream.
     */
    public final void toggleFavorite(LiveStream stream) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new ToggleFavoriteTransaction(stream));
        }
    }

    /**
     * Returns a detached copy of the series with that seriesId, or null when none matches.
     */
    public final VodItem findSeriesById(final int seriesId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(VodItem.class);
            query.equalTo("seriesId", Integer.valueOf(seriesId));
            VodItem found = (VodItem) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * Only bit 2 has a default, which makes category -1.
     */
    public static LiveStream findLiveStreamAfter$default(ContentRepository repository, int num, long category, int mask, Object marker) {
        if ((mask & 2) != 0) {
            category = -1L;
        }

        return repository.findLiveStreamAfter(num, category);
    }

    /**
     * Finds the next channel: the lowest num above the given one. With nums 3, 5 and 9, num 5
     * gives 9 and num 9 gives null. The category scope works as in findLiveStreamBefore.
     */
    public final LiveStream findLiveStreamAfter(final int num, long category) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(LiveStream.class);
            if (category > 0L) {
                query.equalTo("categoryId", Long.valueOf(category));
            } else if (category == -2L) {
                query.equalTo("isFavorite", Boolean.valueOf(true));
            }

            query.sort("num");
            query.greaterThan("num", num);
            query.equalTo("streamType", "live");
            LiveStream found = (LiveStream) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * Both bounds are strict, so a program that starts or stops exactly at the current millisecond
     * is not active. Each bound reads the clock separately.
     */
    public final EpgProgram findActiveEvent(final String streamId, final String epgChannelId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(EpgProgram.class);
            query.lessThan("startTimestamp", System.currentTimeMillis());
            query.greaterThan("stopTimestamp", System.currentTimeMillis());
            // As in findNextEvent, the group keeps both time conditions applied to either channel
            // id.
            query.beginGroup();
            query.equalTo("channelId", streamId, Case.INSENSITIVE);
            query.or();
            query.equalTo("channelId", epgChannelId, Case.INSENSITIVE);
            query.endGroup();
            EpgProgram found = (EpgProgram) query.findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        }
    }

    /**
     * Bits 2 and 4 of mask set fromTimestamp and toTimestamp to -1, which leaves that bound open.
     * streamId has no default.
     */
    public static Flowable observeEpgEvents$default(ContentRepository repository, String streamId, long fromTimestamp, long toTimestamp, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fromTimestamp = -1L;
        }

        if ((mask & 4) != 0) {
            toTimestamp = -1L;
        }

        return repository.observeEpgEvents(streamId, fromTimestamp, toTimestamp);
    }

    public final Flowable<RealmResults<EpgProgram>> observeEpgEvents(String streamId, long fromTimestamp, long toTimestamp) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(EpgProgram.class);
        // -1 leaves the bound open
        if (fromTimestamp != -1L) {
            // Both bounds test startTimestamp and are inclusive. With from 1000 and to 2000,
            // programs starting from 1000 up to 2000 match, and a program that began at 900 and is
            // still running does not.
            query.greaterThanOrEqualTo("startTimestamp", fromTimestamp);
        }

        if (toTimestamp != -1L) {
            query.lessThanOrEqualTo("startTimestamp", toTimestamp);
        }

        // An exact, case-sensitive match, unlike the active and next lookups, which ignore case
        // and also accept the EPG channel id.
        query.equalTo("channelId", streamId);
        query.sort("startTimestamp", Sort.ASCENDING);
        return query.findAllAsync().asFlowable();
    }

    public final void deleteOldPrograms() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The transaction is scheduled asynchronously, so the method returns before the old
            // programs are removed.
            realm.executeTransactionAsync(ClearOldHistoryTransaction.INSTANCE);
        }
    }

    /**
     * Mutates the passed categories before storing them: each gets the type and its list position
     * as sort order. For example, [A, B, C] with "movie" gives orders 0, 1 and 2.
     */
    private final void saveCategories(final List<Category> categories, final String type) {
        int index = 0;
        for (Category category : categories) {
            category.setTypeValue(type);
            category.setSortOrderValue(index);
            index++;
        }

        // ids of the built-in "all" and "favorites" entries of this type
        Integer[] reservedIds;
        // Any type other than "live" or "movie", including "series", gets -5 and -6. A null type
        // throws NullPointerException at this switch.
        switch (type) {
            case "live":
                reservedIds = new Integer[]{-1, -2};
                break;
            case "movie":
                reservedIds = new Integer[]{-3, -4};
                break;
            default:
                reservedIds = new Integer[]{-5, -6};
                break;
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpdateCategoriesTransaction(type, categories, reservedIds));
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public final void release() {
    }
}
