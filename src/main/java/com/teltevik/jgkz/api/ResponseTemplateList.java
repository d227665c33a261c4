package com.teltevik.jgkz.api;

import java.util.List;

/**
 * The same envelope as ResponseTemplate, with a list in data.
 */
public class ResponseTemplateList<T> extends ResponseTemplate<List<T>> {
}
