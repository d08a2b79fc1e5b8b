/*
 * Tells Dagger how screens get their ViewModels. ViewModelFactory is exposed as the
 * ViewModelProvider.Factory, and each ViewModel class is bound into a map from its class to a
 * provider of it. ViewModelFactory receives that map and its create() looks the requested class up
 * there, so a class needs an entry here before a screen can obtain it through the factory.
 */
package com.galtatra.doctor.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.viewModel.AddPrescriptionsViewModel
import com.galtatra.doctor.viewModel.AppointmentRequestsViewModel
import com.galtatra.doctor.viewModel.BlogViewModel
import com.galtatra.doctor.viewModel.ClinicViewModel
import com.galtatra.doctor.viewModel.CounterDetailsViewModel
import com.galtatra.doctor.viewModel.ForgotPasswordViewModel
import com.galtatra.doctor.viewModel.LoginViewModel
import com.galtatra.doctor.viewModel.MainViewModel
import com.galtatra.doctor.viewModel.ManualAppointmentViewModel
import com.galtatra.doctor.viewModel.PatientDiagnosisHistory
import com.galtatra.doctor.viewModel.PatientProfileViewModel
import com.galtatra.doctor.viewModel.PharmacyLabViewModel
import com.galtatra.doctor.viewModel.PregnancyViewModel
import com.galtatra.doctor.viewModel.QueuingWindowViewModel
import com.galtatra.doctor.viewModel.RegistrationViewModel
import com.galtatra.doctor.viewModel.UpdatePhoneViewModel
import com.galtatra.doctor.viewModel.ViewReportViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    /**
     * Any injection point typed as ViewModelProvider.Factory gets the singleton ViewModelFactory;
     * this binding only aliases the type and adds no instance of its own.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegistrationViewModel::class)
    abstract fun bindRegistrationViewModel(viewModel: RegistrationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddPrescriptionsViewModel::class)
    abstract fun bindAddPrescriptionsViewModel(viewModel: AddPrescriptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PatientProfileViewModel::class)
    abstract fun bindPatientProfileViewModel(viewModel: PatientProfileViewModel): ViewModel

    /**
     * Keyed by its own class like the others, so screens request it by that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PatientDiagnosisHistory::class)
    abstract fun bindPatientDiagnosisHistory(viewModel: PatientDiagnosisHistory): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdatePhoneViewModel::class)
    abstract fun bindUpdatePhoneViewModel(viewModel: UpdatePhoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    abstract fun bindForgotPasswordViewModel(viewModel: ForgotPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CounterDetailsViewModel::class)
    abstract fun bindCounterDetailsViewModel(viewModel: CounterDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ViewReportViewModel::class)
    abstract fun bindViewReportViewModel(viewModel: ViewReportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ClinicViewModel::class)
    abstract fun bindClinicViewModel(viewModel: ClinicViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QueuingWindowViewModel::class)
    abstract fun bindQueuingWindowViewModel(viewModel: QueuingWindowViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManualAppointmentViewModel::class)
    abstract fun bindManualAppointmentViewModel(viewModel: ManualAppointmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppointmentRequestsViewModel::class)
    abstract fun bindAppointmentRequestsViewModel(viewModel: AppointmentRequestsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BlogViewModel::class)
    abstract fun bindBlogViewModel(viewModel: BlogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyLabViewModel::class)
    abstract fun bindPharmacyLabViewModel(viewModel: PharmacyLabViewModel): ViewModel

    /**
     * A class with no entry makes ViewModelFactory.create throw IllegalArgumentException, unless
     * some key is a subclass of it; in that case the provider of that entry is used instead.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PregnancyViewModel::class)
    abstract fun bindPregnancyViewModel(viewModel: PregnancyViewModel): ViewModel
}
