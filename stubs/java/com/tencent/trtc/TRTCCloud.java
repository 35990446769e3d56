// Stand-in for the Tencent TRTC SDK's com.tencent.trtc.TRTCCloud: no media; one room at a time, whose remote users a test
// drives through remoteUserEnter/remoteUserVideo/remoteUserLeave. Events reach the listener on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {

    private interface Event {
        void send(TRTCCloudListener listener);
    }

    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    /** null while not in a room. */
    private TRTCCloudDef.TRTCParams params;
    private TXCloudVideoView localView;
    /** Remote users in the room: user id -> video on. */
    private final Map<String, Boolean> remoteUsers = new HashMap<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Entering while in a room leaves that room first. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        exitRoom();
        this.params = params;
        post(l -> l.onEnterRoom(1));
    }

    public void exitRoom() {
        if (params == null) {
            return;
        }
        params = null;
        remoteUsers.clear();
        for (TXCloudVideoView view : remoteViews.values()) {
            show(view, null);
        }
        remoteViews.clear();
        post(l -> l.onExitRoom(0));
    }

    public void startLocalAudio(int quality) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        stopLocalPreview();
        localView = view;
        show(view, "local");
    }

    public void stopLocalPreview() {
        show(localView, null);
        localView = null;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        stopRemoteView(userId, streamType);
        remoteViews.put(userId, view);
        show(view, userId);
    }

    public void stopRemoteView(String userId, int streamType) {
        show(remoteViews.remove(userId), null);
    }

    /** The remote side: a user enters the room the local user is in. */
    public void remoteUserEnter(String userId) {
        if (params == null) {
            throw new IllegalStateException("not in a room");
        }
        remoteUsers.put(userId, false);
        post(l -> l.onRemoteUserEnterRoom(userId));
    }

    /** The remote side: a user in the room turns the camera on or off; only a change is reported. */
    public void remoteUserVideo(String userId, boolean available) {
        Boolean was = remoteUsers.get(userId);
        if (was == null) {
            throw new IllegalStateException(userId + " is not in the room");
        }
        remoteUsers.put(userId, available);
        if (was != available) {
            post(l -> l.onUserVideoAvailable(userId, available));
        }
    }

    /** The remote side: a user leaves; a camera still on is reported off first. */
    public void remoteUserLeave(String userId) {
        remoteUserVideo(userId, false);
        remoteUsers.remove(userId);
        post(l -> l.onRemoteUserLeaveRoom(userId, 0));
    }

    private void post(Event event) {
        handler.post(() -> {
            if (listener != null) {
                event.send(listener);
            }
        });
    }

    /** Marks a view with the stream it shows (a TextView child with the label), or clears it. */
    private static void show(TXCloudVideoView view, String label) {
        if (view == null) {
            return;
        }
        view.removeAllViews();
        if (label != null) {
            TextView text = new TextView(view.getContext());
            text.setText(label);
            view.addView(text);
        }
    }
}
