package com.teltevik.jgkz.cim.model;

import java.io.Serializable;

/**
 * The server's reply to a request the client sent. The app sends none, so it carries nothing.
 */
public class ReplyBody implements Serializable {
}
