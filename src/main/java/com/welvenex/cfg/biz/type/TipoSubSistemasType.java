/*
 * Enum over the two subsystem ids kept in ConfiguracionConstantes, salud 1 and pension 2, so
 * callers can pass a subsystem as a type and read its id through getIdSubsistema.
 */
package com.welvenex.cfg.biz.type;

import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;

/**
 * Subsistemas a los que pertenecen las Administradoras.
 */
public enum TipoSubSistemasType {

	SUBSISTEMA_SALUD(ConfiguracionConstantes.SUBSISTEMA_SALUD),
	SUBSISTEMA_PENSION(ConfiguracionConstantes.SUBSISTEMA_PENSION);

	/**
	 * Identificador del subsistema
	 */
	private final Integer idSubsistema;

	private TipoSubSistemasType(Integer idSubsistema) {
		this.idSubsistema = idSubsistema;
	}

	public Integer getIdSubsistema() {
		return idSubsistema;
	}
}
