/*
 * Loads the doctor's payment transactions from the repository one page at a time, using page keys
 * that start at 1. Every load sends the same fixed filters together with the requested page number
 * and wraps the reply in a LoadResult, and any exception is returned as an error state instead of
 * being thrown.
 */
package com.galtatra.doctor.view.activity.invoice

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galtatra.doctor.model.payment.PaymentTransactionList
import com.galtatra.doctor.remote.Repository

class InvoicePagingSource(
    private val apiService: Repository,
    private val patientRegistrationID : Long?,
    private val clinicID : Long?,
    private val hospitalId: Long?,
    private val doctorID: Long?,
    private val fromDate: String?,
    private val toDate: String?

) : PagingSource<Int, PaymentTransactionList>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentTransactionList> {
        return try {
            // The key is null on the first load and on every refresh, because getRefreshKey
            // returns null.
            val currentPage = params.key ?: 1
            // The page size is fixed at 10, whatever load size the paging config asks for.
            val response =
                apiService.getDoctorPaymentList(
                    patientRegistrationID,
                    clinicID,
                    hospitalId,
                    doctorID,
                    fromDate,
                    toDate,
                    10,
                    currentPage
                )
            // A null response or an empty first page is reported as an error; an empty later page
            // ends loading. Every non-empty page offers a next key.
            if (!response.isNullOrEmpty()) {
                // For example, page 3 gives prevKey 2 and nextKey 4, and page 1 gives no prevKey,
                // so nothing is prepended before the first page.
                val nextKey = currentPage + 1
                    LoadResult.Page(
                        data = response,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = nextKey
                    )
            } else if (response != null && currentPage > 1) {
                LoadResult.Page(
                    data = response,
                    prevKey = currentPage - 1,
                    nextKey = null
                )
            } else {
                // This message is what a load-state row shows, because a plain Throwable's
                // localizedMessage is its message.
                LoadResult.Error(Throwable("No record found"))
            }

        } catch (e: Exception) {
            // Network and parsing failures become an Error result, which can be retried instead of
            // crashing the list.
            LoadResult.Error(e)
        }
    }

    // A refresh starts again from page 1.
    override fun getRefreshKey(state: PagingState<Int, PaymentTransactionList>): Int? = null
}
