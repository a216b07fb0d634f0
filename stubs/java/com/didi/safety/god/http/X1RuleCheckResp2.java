/*
 * Stand-in for the safety SDK's X1 rule check result: the rejection's title and HTML body, and the
 * rent-car page.
 */
package com.didi.safety.god.http;

public class X1RuleCheckResp2 {
    public String title;
    public String body;
    public String rentCarUrl;
}
