package com.torrelin.user.varanasimultirecharge.MODELS.Reports

/**
 * One operator of the backend's load-opr answer.
 */
class OperatorListModel(val operator: String, val imgid: String, val category: String, val status: String)
