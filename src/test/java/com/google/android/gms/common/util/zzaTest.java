/*
 * Checks zza as a set built from a list. Re-adding a present element and removing it a second time
 * both report false. addAll of {b,c} into {b} adds c, leaving two elements, and zza(other) is then
 * false.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class zzaTest {
	@Test
	public void setAddsOnceRemovesAndReportsGrowthFromAnotherSet() {
		zza<String> set = new zza<String>(Arrays.asList("a", "b"));
		assertFalse(set.add("a"));
		assertTrue(set.remove("a"));
		assertFalse(set.remove("a"));
		zza<String> other = new zza<String>(Arrays.asList("b", "c"));
		assertTrue(set.addAll(other));
		assertEquals(2, set.size());
		assertTrue(set.contains("c"));
		assertFalse(set.zza(other));
	}
}
