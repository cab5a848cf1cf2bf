/*
 * Holds a parsed translation reply. The fields keep the reply's snake_case key names so they can
 * be filled by name, and only getters are provided.
 */
package fennonia.com.bgzwsxoj.entity;

import java.util.List;

/**
 * The translation server's answer: error_code when the request was refused, else one
 * trans_result entry per line of the query.
 */
public class BaiduTranslateBean {
    private String error_code;
    private List<TransResultBean> trans_result;

    public String getError_code() {
        return error_code;
    }

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
