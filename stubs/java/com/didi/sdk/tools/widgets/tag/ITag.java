// Stand-in for the widget library's tag model, written from its callers: a tag shows its text.
package com.didi.sdk.tools.widgets.tag;

public interface ITag {

    CharSequence getText();
}
