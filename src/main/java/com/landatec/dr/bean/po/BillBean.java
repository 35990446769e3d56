/*
 * Gson target for the wallet bill reply. It holds a message and a data object whose rows list has
 * one entry per bill, giving its createtime, type, direction and amount. Every value is kept as
 * the string the server sent, so no amount is parsed or rounded here.
 */
package com.landatec.dr.bean.po;

import java.util.List;

/**
 * @description: 钱包账单
 * ================================================
 */
public class BillBean {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Null when the reply has no rows key, so callers must check before iterating.
         */
        private List<Rows> rows;

        public List<Rows> getRows() {
            return rows;
        }
    }

    public static class Rows {

        private String createtime;
        private String type;
        private String direction; // "1": money out
        private String amount;

        public String getCreatetime() {
            return createtime;
        }

        public String getType() {
            return type;
        }

        public String getDirection() {
            return direction;
        }

        public String getAmount() {
            return amount;
        }
    }
}
