package com.adcash.mobileads;

/**
 * Stand-in for the Adcash ad listener: a(int) failed to load, a() loaded, b() closed.
 */
public abstract class k {

	public abstract void a(int errorCode);

	public abstract void a();

	public abstract void b();
}
