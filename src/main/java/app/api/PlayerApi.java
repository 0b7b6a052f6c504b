/*
 * Retrofit interface for one player_api.php script: each method sends a GET whose fixed action
 * query parameter picks a listing or detail record, and returns an RxJava Observable of the parsed
 * response models for callers to subscribe to.
 */
package app.api;

import java.util.List;

import app.model.AccountInfo;
import app.model.Category;
import app.model.LiveStream;
import app.model.VodItem;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlayerApi {

    @GET("player_api.php?action=get_series")
    Observable<List<VodItem>> getSeries();

    @GET("player_api.php?action=get_vod_streams")
    Observable<List<LiveStream>> getVodStreams();

    @GET("player_api.php?action=get_series_info")
    Observable<SeriesInfo> getSeriesInfo(@Query("series_id") int id);

    @GET("player_api.php?action=get_live_streams")
    Observable<List<LiveStream>> getLiveStreams();

    /**
     * The only request with no action parameter, so it calls the bare script path.
     */
    @GET("player_api.php")
    Observable<AccountInfo> getAccountInfo();

    @GET("player_api.php?action=get_vod_info")
    Observable<InfoResponse> getVodInfo(@Query("vod_id") int id);

    @GET("player_api.php?action=get_live_categories")
    Observable<List<Category>> getLiveCategories();

    @GET("player_api.php?action=get_vod_categories")
    Observable<List<Category>> getVodCategories();

    @GET("player_api.php?action=get_series_categories")
    Observable<List<Category>> getSeriesCategories();
}
