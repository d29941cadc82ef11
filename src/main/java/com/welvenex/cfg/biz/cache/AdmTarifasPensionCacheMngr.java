package com.welvenex.cfg.biz.cache;

/**
 * Manager del cache de las tarifas de PENSION de las Administradoras (claves String, valores AdministradoraTarifaDTO).
 */
public final class AdmTarifasPensionCacheMngr extends AbstractCacheMngr {

	/**
	 * Single instance, built when the class loads; the private constructor keeps it the only
	 * manager for this cache.
	 */
	private static final AdmTarifasPensionCacheMngr instance = new AdmTarifasPensionCacheMngr();

	private AdmTarifasPensionCacheMngr() {
		super("cfg-adm-tarifas-pension");
	}

	public static AdmTarifasPensionCacheMngr getInstance() {
		return instance;
	}
}
