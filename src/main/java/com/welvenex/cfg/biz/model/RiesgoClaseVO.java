package com.welvenex.cfg.biz.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Clase de riesgo con su vigencia, valor del cache de clases de riesgo.
 */
public class RiesgoClaseVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fecha usada como fin de vigencia cuando la clase de riesgo no la tiene
	 */
	private static final Calendar FECHA_FIN_ABIERTA = new java.util.GregorianCalendar(9999, Calendar.DECEMBER, 31);

	private Integer idClaseRiesgo;
	private Integer vigente;
	/**
	 * Getters and setters store and return the Calendar itself, not a copy, so a caller's changes
	 * show in this object.
	 */
	private Calendar fechaInicioVigencia;
	private Calendar fechaFinVigencia;

	public Integer getIdClaseRiesgo() {
		return idClaseRiesgo;
	}

	public void setIdClaseRiesgo(Integer idClaseRiesgo) {
		this.idClaseRiesgo = idClaseRiesgo;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	/**
	 * @return {@link Calendar}. La fecha de fin de vigencia, o una fecha lejana en el futuro si no tiene
	 */
	public Calendar getFechaFinVigenciaNotNull() {
		// With no end date every caller gets the same static FECHA_FIN_ABIERTA, so the returned
		// Calendar must not be modified. Being static, it is not serialized with the object.
		return fechaFinVigencia != null ? fechaFinVigencia : FECHA_FIN_ABIERTA;
	}
}
