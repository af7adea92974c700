// Stand-in for the Facebook SDK's Sharer (sharing service, not rebuilt here): what a finished share reports.
package com.facebook.share;

public interface Sharer {

    class Result {

        public Result(String postId) {
        }
    }
}
