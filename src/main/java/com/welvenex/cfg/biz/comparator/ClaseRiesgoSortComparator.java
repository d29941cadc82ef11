package com.welvenex.cfg.biz.comparator;

import com.welvenex.cfg.biz.model.RiesgoClaseVO;

import java.util.Comparator;

/**
 * Ordena las clases de riesgo por su identificador.
 */
public class ClaseRiesgoSortComparator implements Comparator<RiesgoClaseVO> {

	/**
	 * Ids ascend, 1 before 3. A null id on either side throws NullPointerException.
	 */
	public int compare(RiesgoClaseVO clase1, RiesgoClaseVO clase2) {
		return clase1.getIdClaseRiesgo().compareTo(clase2.getIdClaseRiesgo());
	}
}
