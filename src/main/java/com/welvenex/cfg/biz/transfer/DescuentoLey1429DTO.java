package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Descuento de la ley 1429 de un componente de liquidacion para un departamento y un rango de meses de existencia
 * [limiteInferior, limiteSuperior). Valor del cache de descuentos de la ley 1429.
 */
public class DescuentoLey1429DTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds ComponenteLiquidacionDescuentoType.getCod(), as the tests set it, for example 4 for
	 * SENA.
	 */
	private Integer idComponenteLiquidacion;
	private String codDepartamento;
	/**
	 * The range is half-open. With limits 12 and 24, months 12 to 23 match, and 24 belongs to the
	 * next range if there is one.
	 */
	private Integer limiteInferior;
	private Integer limiteSuperior;
	private BigDecimal descuento;

	public Integer getIdComponenteLiquidacion() {
		return idComponenteLiquidacion;
	}

	public void setIdComponenteLiquidacion(Integer idComponenteLiquidacion) {
		this.idComponenteLiquidacion = idComponenteLiquidacion;
	}

	public String getCodDepartamento() {
		return codDepartamento;
	}

	public void setCodDepartamento(String codDepartamento) {
		this.codDepartamento = codDepartamento;
	}

	public Integer getLimiteInferior() {
		return limiteInferior;
	}

	public void setLimiteInferior(Integer limiteInferior) {
		this.limiteInferior = limiteInferior;
	}

	public Integer getLimiteSuperior() {
		return limiteSuperior;
	}

	public void setLimiteSuperior(Integer limiteSuperior) {
		this.limiteSuperior = limiteSuperior;
	}

	public BigDecimal getDescuento() {
		return descuento;
	}

	public void setDescuento(BigDecimal descuento) {
		this.descuento = descuento;
	}
}
