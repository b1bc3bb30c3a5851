/*
 * Empty generic holder passed through MixAdFactory.Parameter and the view constructors.
 */
package com.anythink.core.common.entity;

public class SourceParams<T> {
}
