package com.welvenex.cfg.biz.cache;

import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

/**
 * Base de los managers de cache: cada manager da acceso a un cache de Coherence por su nombre. La aplicacion que usa
 * la libreria llena los caches a traves de los mismos managers.
 */
public abstract class AbstractCacheMngr {

	/**
	 * Nombre del cache en la configuracion de Coherence
	 */
	private final String nombreCache;

	/**
	 * The name must match a cache in the Coherence configuration; nothing else ties a manager to
	 * its cache.
	 */
	protected AbstractCacheMngr(String nombreCache) {
		this.nombreCache = nombreCache;
	}

	/**
	 * @return {@link NamedCache}. El cache de este manager
	 */
	public NamedCache getCache() {
		// Nothing is held here: every call asks CacheFactory for the cache, so managers built with
		// the same name reach the same cache.
		return CacheFactory.getCache(nombreCache);
	}
}
