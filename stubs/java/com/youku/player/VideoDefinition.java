// Replaces VideoDefinition of the Youku player SDK (not served by any registry here): plain stand-in,
// only the definition that NewsDetailActivity asks for.
package com.youku.player;

public enum VideoDefinition {
    VIDEO_HD
}
