package com.landatec.dr.library_trtc;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * The video room screen (act_room): the local preview, the remote user's video and the title bar.
 * Subclasses enter a room per call with entryRoomInfo and leave it with exitRoom.
 */
public class VideoCallingActivity extends BaseAct {

    protected TextView mTextTitle;
    protected ImageView mImageBack;
    protected String title;
    private TXCloudVideoView localVideoView;
    private TXCloudVideoView remoteVideoView;
    private TRTCCloud mTRTCCloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_room);
        mTextTitle = findViewById(R.id.titleTv);
        mImageBack = findViewById(R.id.backIv);
        localVideoView = findViewById(R.id.localVideoView);
        remoteVideoView = findViewById(R.id.remoteVideoView);
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                VideoCallingActivity.this.onUserVideoAvailable(userId, available);
            }
        });
    }

    /**
     * Enters the video room and starts the camera preview. roomId and sdkAppId are numbers as text.
     */
    protected void entryRoomInfo(String userId, String roomId, String userSig, String sdkAppId) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = Integer.parseInt(sdkAppId);
        params.userId = userId;
        params.userSig = userSig;
        params.roomId = Integer.parseInt(roomId);
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        mTRTCCloud.startLocalPreview(true, localVideoView);
    }

    /**
     * Leaves the room; the remote views stop with it.
     */
    protected void exitRoom() {
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.exitRoom();
    }

    /**
     * Shows the remote user's video while it is on.
     */
    protected void onUserVideoAvailable(String userId, boolean available) {
        if (available) {
            mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteVideoView);
        } else {
            mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }
}
