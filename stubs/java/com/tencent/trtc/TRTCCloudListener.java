// Stand-in for the Tencent TRTC SDK's com.tencent.trtc.TRTCCloudListener: the room events, empty by default.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {

    /** result > 0: entered, after that many ms; result < 0: an error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }
}
