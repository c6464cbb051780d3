/*
 * Empty marker type for MWChannels.init; BrabeVel passes null for it.
 */
package com.brabevel.sdk.base;

public interface ReportData {
}
