package com.welvenex.cfg.biz.type;

/**
 * Componentes de liquidacion sobre los que aplica el descuento de la ley 1429.
 */
public enum ComponenteLiquidacionDescuentoType {

	/**
	 * DescuentoLey1429DTO.idComponenteLiquidacion stores these codes, so changing one stops
	 * matching descuentos cached under the old value.
	 */
	SALUD(Integer.valueOf(1)),
	PENSION(Integer.valueOf(2)),
	CCF(Integer.valueOf(3)),
	SENA(Integer.valueOf(4)),
	ICBF(Integer.valueOf(5));

	/**
	 * Codigo del componente de liquidacion
	 */
	private final Integer cod;

	private ComponenteLiquidacionDescuentoType(Integer cod) {
		this.cod = cod;
	}

	public Integer getCod() {
		return cod;
	}
}
