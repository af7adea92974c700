// Stand-in for the Audience Network SDK's Ad (an ad service, not rebuilt here): what ad callbacks report on.
package com.facebook.ads;

public interface Ad {
}
