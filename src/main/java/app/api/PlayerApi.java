package app.api;

import java.util.List;

import app.model.AccountInfo;
import app.model.Category;
import app.model.LiveStream;
import app.model.VodItem;

import f.b.m_2;
import m.c.d_2;
import m.c.p;

public interface PlayerApi {

    @d_2("player_api.php?action=get_series")
    m_2<List<VodItem>> getSeries();

    @d_2("player_api.php?action=get_vod_streams")
    m_2<List<LiveStream>> getVodStreams();

    @d_2("player_api.php?action=get_series_info")
    m_2<SeriesInfo> getSeriesInfo(@p("series_id") int id);

    @d_2("player_api.php?action=get_live_streams")
    m_2<List<LiveStream>> getLiveStreams();

    @d_2("player_api.php")
    m_2<AccountInfo> getAccountInfo();

    @d_2("player_api.php?action=get_vod_info")
    m_2<InfoResponse> getVodInfo(@p("vod_id") int id);

    @d_2("player_api.php?action=get_live_categories")
    m_2<List<Category>> getLiveCategories();

    @d_2("player_api.php?action=get_vod_categories")
    m_2<List<Category>> getVodCategories();

    @d_2("player_api.php?action=get_series_categories")
    m_2<List<Category>> getSeriesCategories();
}
