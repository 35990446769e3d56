/*
 * Gson target for the video-room reply. Data carries doctorid, roomid, usersig and sdkAppid. All
 * four stay strings here, so any numeric use has to parse them first.
 */
package com.landatec.dr.bean.po;

/**
 * @description: 视频房间信息
 * ================================================
 */
public class RoomInfo {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String doctorid;
        private String roomid;
        private String usersig;
        private String sdkAppid;

        public String getDoctorid() {
            return doctorid;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getUsersig() {
            return usersig;
        }

        public String getSdkAppid() {
            return sdkAppid;
        }
    }
}
