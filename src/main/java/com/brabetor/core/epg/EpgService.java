/*
 * Downloads the guide in the background when started, parses each programme element into an
 * EpgProgram, then writes them all in one Realm transaction linked to matching live streams, and
 * finally stamps the update time in AppCache. onStartCommand runs update on the io scheduler and
 * stops the service with its start id whether update succeeds or throws. Parsing finishes before
 * the database is opened, so a failed download or parse writes nothing and leaves the stored
 * update time unchanged.
 */
package com.brabetor.core.epg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Xml;

import app.cache.AppCache;
import app.cache.CacheHelpersKt;
import app.cache.EpgUrlTemplate;
import app.model.EpgProgram;
import app.model.LiveStream;
import app.model.ServerInfo;
import app.model.UserInfo;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

/**
 * Downloads the XMLTV guide of the stored account, stores its programmes linked to the live
 * streams of the same epg_channel_id, and records the update time.
 */
public class EpgService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // stopSelf(startId) stops the service only if no later start arrived meanwhile; both the
        // success and the error path call it, so each start ends with a stop request.
        Completable.fromAction(this::update).subscribeOn(Schedulers.io()).subscribe(() -> stopSelf(startId), error -> {
            error.printStackTrace();
            stopSelf(startId);
        });
        // If the process is killed during an update, the system does not restart the service on
        // its own.
        return START_NOT_STICKY;
    }

    private void update() throws Exception {
        UserInfo user = AppCache.instance.getUserInfo();
        ServerInfo server = AppCache.instance.getServerInfo();
        // The template gets server URL, port, user name and password as format arguments, all read
        // from AppCache, so user and server info must be saved before the service starts.
        String url = String.format(EpgUrlTemplate.instance.getUrlTemplate(), server.getUrl(), server.getPort(), user.getUsername(), user.getPassword());
        final List<EpgProgram> programs = new ArrayList<>();
        // XMLTV times are fourteen digits, a space and a zone offset such as +0200; a missing or
        // malformed start or stop makes parse throw, which aborts the whole update.
        SimpleDateFormat xmltvTime = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        try (InputStream in = new URL(url).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            EpgProgram program = null;
            // Holds the text of the last TEXT event, which the following title or desc end tag
            // stores.
            String text = "";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "programme".equals(parser.getName())) {
                    program = new EpgProgram();
                    program.setChannelId(parser.getAttributeValue(null, "channel"));
                    program.setStart(parser.getAttributeValue(null, "start"));
                    program.setEnd(parser.getAttributeValue(null, "stop"));
                    program.setStartTimestamp(xmltvTime.parse(program.getStart()).getTime());
                    program.setStopTimestamp(xmltvTime.parse(program.getEnd()).getTime());
                    program.setProgramId(program.getChannelId() + "/" + program.getStart());
                } else if (event == XmlPullParser.TEXT) {
                    text = parser.getText();
                } else if (event == XmlPullParser.END_TAG && program != null) {
                    if ("title".equals(parser.getName())) {
                        program.setTitle(text);
                    } else if ("desc".equals(parser.getName())) {
                        program.setDescription(text);
                    } else if ("programme".equals(parser.getName())) {
                        // A programme is kept only once its closing tag is seen.
                        programs.add(program);
                        program = null;
                    }
                }
            }
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                List<EpgProgram> rows = new ArrayList<>();
                for (EpgProgram parsed : programs) {
                    RealmList<LiveStream> channels = new RealmList<>();
                    // Every live stream whose epgChannelId equals the programme's channel; the
                    // first becomes the main channel, which is null when none match.
                    channels.addAll(r.where(LiveStream.class).equalTo("epgChannelId", parsed.getChannelId()).findAll());
                    // a programme already stored keeps its recording path and job
                    EpgProgram old = r.where(EpgProgram.class).equalTo("id", parsed.realmGet$id()).findFirst();
                    // Rows are built fresh, carrying over the local path and sort index of a
                    // stored row with the same id, or null and -1 for a new one.
                    rows.add(new EpgProgram(parsed.realmGet$id(), parsed.getTitle(), parsed.getStart(), parsed.getEnd(), parsed.getDescription(), parsed.getChannelId(), parsed.getStartTimestamp(), parsed.getStopTimestamp(),
                            channels.isEmpty() ? null : channels.get(0), channels, old != null ? old.getLocalPath() : null, old != null ? old.getSortIndex() : -1));
                }
                // Rows whose id is already stored are overwritten and the rest inserted; stored
                // programmes absent from this download are not removed.
                r.insertOrUpdate(rows);
            });
        }
        // Reached only when download, parse and write all succeeded.
        AppCache.instance.setEpgUpdateTime(CacheHelpersKt.nowMillis());
    }
}
