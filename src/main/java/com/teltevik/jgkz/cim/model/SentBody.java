package com.teltevik.jgkz.cim.model;

import java.io.Serializable;

/**
 * A request the client sent to the IM server. The app sends none, so it carries nothing.
 */
public class SentBody implements Serializable {
}
