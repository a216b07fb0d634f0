package com.didichuxing.upgrade.model;

/**
 * The result of an upgrade check.
 */
public class UpgradeInfo {
}
