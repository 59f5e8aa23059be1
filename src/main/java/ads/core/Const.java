/*
 * Defines, under the nested LogKey class, plain string constants naming request steps and their
 * success or failure outcomes.
 */
package ads.core;

/**
 * Constants of the library.
 */
public final class Const {

    public static final class LogKey {
        public static final String REQUEST = "request";
        public static final String START = "start";
        public static final String REQUEST_RESULT = "request_result";
        public static final String SUCCESS = "success";
        public static final String FAIL = "fail";
    }
}
