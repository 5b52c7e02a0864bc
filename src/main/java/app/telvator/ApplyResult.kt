/*
 * Publishes a loaded detail to the view model's detail data when executed.
 */
package app.telvator

import app.media.DalteNiaDetail

class ApplyResult(private val viewModel: DetailViewModel, private val result: DalteNiaDetail) {
    fun execute() {
        viewModel.detailData.value = result
    }
}
