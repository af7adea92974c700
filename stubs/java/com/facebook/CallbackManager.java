// Stand-in for the Facebook SDK's CallbackManager (sign-in and sharing services, not rebuilt here): the
// stand-in dialogs answer their callbacks themselves, so no activity result is ever Facebook's.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
