package com.welvenex.cfg.biz.cache;

/**
 * Manager del cache de los descuentos de la ley 1429 (claves String, valores DescuentoLey1429DTO).
 */
public final class DescuentosLey1429CacheMngr extends AbstractCacheMngr {

	/**
	 * Single instance, built when the class loads; the private constructor keeps it the only
	 * manager for this cache.
	 */
	private static final DescuentosLey1429CacheMngr instance = new DescuentosLey1429CacheMngr();

	private DescuentosLey1429CacheMngr() {
		super("cfg-descuentos-ley1429");
	}

	public static DescuentosLey1429CacheMngr getInstance() {
		return instance;
	}
}
