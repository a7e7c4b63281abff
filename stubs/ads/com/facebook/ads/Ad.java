// Stand-in for Facebook Audience Network (an ad service, not rebuilt here; see README): only the
// members the screens call. No ad ever loads and no listener is ever called.
package com.facebook.ads;

/**
 * Declares no methods, unlike Facebook's real Ad interface.
 */
public interface Ad {
}
