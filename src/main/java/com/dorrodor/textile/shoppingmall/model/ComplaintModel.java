/*
 * Holds a list of Complaint entries, each with its text, an ftime string and one nested Log
 * carrying an id, content and add time, all as plain strings with paired getters and setters.
 * Nothing here parses or orders the values; the strings keep whatever form they were set with.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * The user's complaints.
 */
public class ComplaintModel implements BaseModel {
    /**
     * Null until setData is called; getData hands back this same list, so edits made by a caller
     * show up here.
     */
    private ArrayList<Complaint> data;

    public ArrayList<Complaint> getData() {
        return data;
    }

    public void setData(ArrayList<Complaint> data) {
        this.data = data;
    }

    public static class Complaint implements BaseModel {
        private String content;
        private String ftime;
        /**
         * A single Log, not a list, so each complaint carries at most one log entry, and it is
         * null until setLog is called.
         */
        private Log log;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public Log getLog() {
            return log;
        }

        public void setLog(Log log) {
            this.log = log;
        }

        public static class Log implements BaseModel {
            private String feedback_log_id;
            private String log_content;
            private String add_time;

            public String getFeedback_log_id() {
                return feedback_log_id;
            }

            public void setFeedback_log_id(String feedback_log_id) {
                this.feedback_log_id = feedback_log_id;
            }

            public String getLog_content() {
                return log_content;
            }

            public void setLog_content(String log_content) {
                this.log_content = log_content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
