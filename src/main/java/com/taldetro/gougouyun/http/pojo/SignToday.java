package com.taldetro.gougouyun.http.pojo;

/**
 * What sign/done returns; nothing is read from it.
 */
public class SignToday {
}
