// Stand-in for the push SDK's listener of third-party pushes (no member is called; the push
// replacement only keeps these listeners).
package com.didi.sdk.tpush;

public interface TPushListener {
}
