package com.welvenex.cfg.biz.constants;

/**
 * Constantes de la configuracion de tarifas.
 */
public final class ConfiguracionConstantes {

	/**
	 * Identificador del subsistema de SALUD
	 */
	public static final Integer SUBSISTEMA_SALUD = Integer.valueOf(1);

	/**
	 * Identificador del subsistema de PENSION
	 */
	public static final Integer SUBSISTEMA_PENSION = Integer.valueOf(2);

	/**
	 * Holds only constants; the private constructor blocks instantiation. TipoSubSistemasType
	 * takes its ids from here.
	 */
	private ConfiguracionConstantes() {
	}
}
