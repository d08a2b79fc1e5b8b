/*
 * Builds the application's object graph with Dagger and delivers it in two ways: by setting a
 * dispatching injector on the App object, and through one small subcomponent per activity,
 * fragment or dialog type that sets that screen's fields when the dispatching injector is asked to
 * inject it. A caller gets a Builder from builder(), supplies the Application, and build()
 * constructs the component, whose initialize method assigns every provider field in dependency
 * order. The Application feeds a single SessionManager, the SessionManager feeds the
 * authentication interceptor, and that interceptor feeds one OkHttpClient, one Retrofit and one
 * Repository. Those feed seventeen ViewModel providers gathered into a class-keyed map behind one
 * shared ViewModelFactory. Each screen subcomponent is a non-static inner class, so it reads those
 * shared provider fields from the enclosing component at the moment its inject method runs.
 */
package com.galtatra.doctor.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.galtatra.doctor.App;
import com.galtatra.doctor.App_MembersInjector;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeAddNewBlogActivity.AddNewBlogActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeAddPrescriptionActivity.AddPrescriptionActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeAppointmentActivity.AppointmentActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeAppointmentRequestsActivity.AppointmentRequestsActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeBlogActivity.BlogActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeCounterDetailsActivity.CounterDetailsActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeDashboard.DashboardActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeDiagnosisHistoryActivity.DiagnosisHistoryActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeLoginActivity.LoginActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeManageClinicActivity.ManageClinicActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeManualAppointmentActivity.ManualAppointmentActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeOnBoardingActivity.OnBoardingActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributePatientProfileActivity.PatientProfileActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributePharmacyLabActivity.PharmacyLabActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributePregnancyActivity.PregnancyActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeQueuingWindowActivity.QueuingWindowActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeRegistrationActivity2.RegistrationActivity2Subcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeUpdatePhoneNoActivity.UpdatePhoneNoActivitySubcomponent;
import com.galtatra.doctor.di.ActivityBuilderModule_ContributeViewReportsActivity.ViewReportsActivitySubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddForgotPasswordOTPFragment.ForgotPasswordOTPFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddMedicineFragment.AddMedicineFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddNMobileNoFragment.MobileNoFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddNewPasswordFragment.NewPasswordFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddNewSuggestionDialog.AddNewSuggestionDialogSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddOTPFragment.OTPFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddPasswordFragment.PasswordFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddPatientTestReportFragment.PatientTestReportFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddPhoneNoFragment.PhoneNoFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddPhoneNumberFragment.PhoneNumberFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddPregnancyDialog.AddPregnancyDialogSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddPrescriptionFragment.AddPrescriptionsFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddProfileDetailsFragment.ProfileDetailsFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AddVerifyOTPFragment.VerifyOTPFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AwaitedClinicFragment.ClinicFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AwaitedHospitalFragment.HospitalFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_AwaitedReportFragment.AwaitedReportFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_HomeBlogFragment.HomeBlogFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_LaboratoriesFragment.LaboratoryFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_MedicalDosageFragment.MedicalDosageFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_MyBlogFragment.MyBlogFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_PatientDocumentsFragment.PatientDocumentsFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_PatientProfileDetailsFragment.PatientProfileDetailsFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_PatientVaccinationFragment.PatientVaccinationFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_PharmacyFragment.PharmacyFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_PregnancyDetailsFragment.PregnancyDetailsFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_PregnancyHistoryFragment.PregnancyHistoryFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_PregnancyRecomdFragment.PregnancyRecomdFragmentSubcomponent;
import com.galtatra.doctor.di.FragmentBuilderModule_RecentInvestigationFragment.RecentInvestigationFragmentSubcomponent;
import com.galtatra.doctor.preferences.AppPreferences;
import com.galtatra.doctor.remote.AuthenticationInterceptor;
import com.galtatra.doctor.remote.AuthenticationInterceptor_Factory;
import com.galtatra.doctor.remote.Repository;
import com.galtatra.doctor.util.SessionManager;
import com.galtatra.doctor.view.activity.AddNewBlogActivity;
import com.galtatra.doctor.view.activity.AddNewBlogActivity_MembersInjector;
import com.galtatra.doctor.view.activity.AddPrescriptionActivity;
import com.galtatra.doctor.view.activity.AddPrescriptionActivity_MembersInjector;
import com.galtatra.doctor.view.activity.AppointmentActivity;
import com.galtatra.doctor.view.activity.AppointmentActivity_MembersInjector;
import com.galtatra.doctor.view.activity.AppointmentRequestsActivity;
import com.galtatra.doctor.view.activity.AppointmentRequestsActivity_MembersInjector;
import com.galtatra.doctor.view.activity.BlogActivity;
import com.galtatra.doctor.view.activity.BlogActivity_MembersInjector;
import com.galtatra.doctor.view.activity.CounterDetailsActivity;
import com.galtatra.doctor.view.activity.CounterDetailsActivity_MembersInjector;
import com.galtatra.doctor.view.activity.DashboardActivity;
import com.galtatra.doctor.view.activity.DashboardActivity_MembersInjector;
import com.galtatra.doctor.view.activity.DiagnosisHistoryActivity;
import com.galtatra.doctor.view.activity.DiagnosisHistoryActivity_MembersInjector;
import com.galtatra.doctor.view.activity.ForgotPasswordActivity;
import com.galtatra.doctor.view.activity.ForgotPasswordActivity_MembersInjector;
import com.galtatra.doctor.view.activity.LoginActivity;
import com.galtatra.doctor.view.activity.LoginActivity_MembersInjector;
import com.galtatra.doctor.view.activity.ManageClinicActivity;
import com.galtatra.doctor.view.activity.ManageClinicActivity_MembersInjector;
import com.galtatra.doctor.view.activity.ManualAppointmentActivity;
import com.galtatra.doctor.view.activity.ManualAppointmentActivity_MembersInjector;
import com.galtatra.doctor.view.activity.OnBoardingActivity;
import com.galtatra.doctor.view.activity.OnBoardingActivity_MembersInjector;
import com.galtatra.doctor.view.activity.PatientProfileActivity;
import com.galtatra.doctor.view.activity.PatientProfileActivity_MembersInjector;
import com.galtatra.doctor.view.activity.PharmacyLabActivity;
import com.galtatra.doctor.view.activity.PharmacyLabActivity_MembersInjector;
import com.galtatra.doctor.view.activity.PregnancyActivity;
import com.galtatra.doctor.view.activity.PregnancyActivity_MembersInjector;
import com.galtatra.doctor.view.activity.QueuingWindowActivity;
import com.galtatra.doctor.view.activity.QueuingWindowActivity_MembersInjector;
import com.galtatra.doctor.view.activity.RegistrationActivity2;
import com.galtatra.doctor.view.activity.RegistrationActivity2_MembersInjector;
import com.galtatra.doctor.view.activity.SplashActivity;
import com.galtatra.doctor.view.activity.SplashActivity_MembersInjector;
import com.galtatra.doctor.view.activity.UpdatePhoneNoActivity;
import com.galtatra.doctor.view.activity.UpdatePhoneNoActivity_MembersInjector;
import com.galtatra.doctor.view.activity.ViewReportsActivity;
import com.galtatra.doctor.view.fragment.AddMedicineFragment;
import com.galtatra.doctor.view.fragment.AddMedicineFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.AddNewSuggestionDialog;
import com.galtatra.doctor.view.fragment.AddNewSuggestionDialog_MembersInjector;
import com.galtatra.doctor.view.fragment.AddPrescriptionsFragment;
import com.galtatra.doctor.view.fragment.AddPrescriptionsFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.ClinicFragment;
import com.galtatra.doctor.view.fragment.ClinicFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.HospitalFragment;
import com.galtatra.doctor.view.fragment.HospitalFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.MedicalDosageFragment;
import com.galtatra.doctor.view.fragment.MedicalDosageFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.PatientDocumentsFragment;
import com.galtatra.doctor.view.fragment.PatientDocumentsFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.PatientProfileDetailsFragment;
import com.galtatra.doctor.view.fragment.PatientProfileDetailsFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.PatientTestReportFragment;
import com.galtatra.doctor.view.fragment.PatientTestReportFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.PatientVaccinationFragment;
import com.galtatra.doctor.view.fragment.PatientVaccinationFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.blog.HomeBlogFragment;
import com.galtatra.doctor.view.fragment.blog.HomeBlogFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.blog.MyBlogFragment;
import com.galtatra.doctor.view.fragment.blog.MyBlogFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.forgotpassword.ForgotPasswordOTPFragment;
import com.galtatra.doctor.view.fragment.forgotpassword.ForgotPasswordOTPFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.forgotpassword.NewPasswordFragment;
import com.galtatra.doctor.view.fragment.forgotpassword.NewPasswordFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.forgotpassword.PhoneNumberFragment;
import com.galtatra.doctor.view.fragment.forgotpassword.PhoneNumberFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.pharmacylab.LaboratoryFragment;
import com.galtatra.doctor.view.fragment.pharmacylab.LaboratoryFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.pharmacylab.PharmacyFragment;
import com.galtatra.doctor.view.fragment.pharmacylab.PharmacyFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.pregnancy.AddPregnancyDialog;
import com.galtatra.doctor.view.fragment.pregnancy.AddPregnancyDialog_MembersInjector;
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyDetailsFragment;
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyDetailsFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyHistoryFragment;
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyHistoryFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyRecomdFragment;
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyRecomdFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.registration.MobileNoFragment;
import com.galtatra.doctor.view.fragment.registration.MobileNoFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.registration.OTPFragment;
import com.galtatra.doctor.view.fragment.registration.OTPFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.registration.ProfileDetailsFragment;
import com.galtatra.doctor.view.fragment.registration.ProfileDetailsFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.reports.AwaitedReportFragment;
import com.galtatra.doctor.view.fragment.reports.AwaitedReportFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.reports.RecentInvestigationFragment;
import com.galtatra.doctor.view.fragment.reports.RecentInvestigationFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.updatephoneno.PasswordFragment;
import com.galtatra.doctor.view.fragment.updatephoneno.PasswordFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.updatephoneno.PhoneNoFragment;
import com.galtatra.doctor.view.fragment.updatephoneno.PhoneNoFragment_MembersInjector;
import com.galtatra.doctor.view.fragment.updatephoneno.VerifyOTPFragment;
import com.galtatra.doctor.view.fragment.updatephoneno.VerifyOTPFragment_MembersInjector;
import com.galtatra.doctor.viewModel.AddPrescriptionsViewModel;
import com.galtatra.doctor.viewModel.AddPrescriptionsViewModel_Factory;
import com.galtatra.doctor.viewModel.AppointmentRequestsViewModel;
import com.galtatra.doctor.viewModel.AppointmentRequestsViewModel_Factory;
import com.galtatra.doctor.viewModel.BlogViewModel;
import com.galtatra.doctor.viewModel.BlogViewModel_Factory;
import com.galtatra.doctor.viewModel.ClinicViewModel;
import com.galtatra.doctor.viewModel.ClinicViewModel_Factory;
import com.galtatra.doctor.viewModel.CounterDetailsViewModel;
import com.galtatra.doctor.viewModel.CounterDetailsViewModel_Factory;
import com.galtatra.doctor.viewModel.ForgotPasswordViewModel;
import com.galtatra.doctor.viewModel.ForgotPasswordViewModel_Factory;
import com.galtatra.doctor.viewModel.LoginViewModel;
import com.galtatra.doctor.viewModel.LoginViewModel_Factory;
import com.galtatra.doctor.viewModel.MainViewModel;
import com.galtatra.doctor.viewModel.MainViewModel_Factory;
import com.galtatra.doctor.viewModel.ManualAppointmentViewModel;
import com.galtatra.doctor.viewModel.ManualAppointmentViewModel_Factory;
import com.galtatra.doctor.viewModel.PatientDiagnosisHistory;
import com.galtatra.doctor.viewModel.PatientDiagnosisHistory_Factory;
import com.galtatra.doctor.viewModel.PatientProfileViewModel;
import com.galtatra.doctor.viewModel.PatientProfileViewModel_Factory;
import com.galtatra.doctor.viewModel.PharmacyLabViewModel;
import com.galtatra.doctor.viewModel.PharmacyLabViewModel_Factory;
import com.galtatra.doctor.viewModel.PregnancyViewModel;
import com.galtatra.doctor.viewModel.PregnancyViewModel_Factory;
import com.galtatra.doctor.viewModel.QueuingWindowViewModel;
import com.galtatra.doctor.viewModel.QueuingWindowViewModel_Factory;
import com.galtatra.doctor.viewModel.RegistrationViewModel;
import com.galtatra.doctor.viewModel.RegistrationViewModel_Factory;
import com.galtatra.doctor.viewModel.UpdatePhoneViewModel;
import com.galtatra.doctor.viewModel.UpdatePhoneViewModel_Factory;
import com.galtatra.doctor.viewModel.ViewReportViewModel;
import com.galtatra.doctor.viewModel.ViewReportViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Component implementation whose one public injection entry point is inject(App); everything else
 * is reached through the dispatching map it builds. The suppressed warnings cover the raw
 * (Provider) casts used when each specifically typed provider is put into a map whose value type
 * is a provider of the common base type. Because several providers are memoized, every object this
 * one component injects shares the same SessionManager, Repository, AppPreferences and
 * ViewModelFactory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Activity subcomponent-factory providers; each get() returns a new, field-less factory. They
  // are read only when the dispatching map is assembled, so all must be assigned in initialize
  // before inject(App) is called, or the map would carry null values.
  private Provider<OnBoardingActivitySubcomponent.Factory> onBoardingActivitySubcomponentFactoryProvider;

  private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<DashboardActivitySubcomponent.Factory> dashboardActivitySubcomponentFactoryProvider;

  private Provider<PatientProfileActivitySubcomponent.Factory> patientProfileActivitySubcomponentFactoryProvider;

  private Provider<AddPrescriptionActivitySubcomponent.Factory> addPrescriptionActivitySubcomponentFactoryProvider;

  private Provider<DiagnosisHistoryActivitySubcomponent.Factory> diagnosisHistoryActivitySubcomponentFactoryProvider;

  private Provider<UpdatePhoneNoActivitySubcomponent.Factory> updatePhoneNoActivitySubcomponentFactoryProvider;

  private Provider<RegistrationActivity2Subcomponent.Factory> registrationActivity2SubcomponentFactoryProvider;

  private Provider<ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<CounterDetailsActivitySubcomponent.Factory> counterDetailsActivitySubcomponentFactoryProvider;

  private Provider<ViewReportsActivitySubcomponent.Factory> viewReportsActivitySubcomponentFactoryProvider;

  private Provider<QueuingWindowActivitySubcomponent.Factory> queuingWindowActivitySubcomponentFactoryProvider;

  private Provider<ManageClinicActivitySubcomponent.Factory> manageClinicActivitySubcomponentFactoryProvider;

  private Provider<ManualAppointmentActivitySubcomponent.Factory> manualAppointmentActivitySubcomponentFactoryProvider;

  private Provider<AppointmentActivitySubcomponent.Factory> appointmentActivitySubcomponentFactoryProvider;

  private Provider<AppointmentRequestsActivitySubcomponent.Factory> appointmentRequestsActivitySubcomponentFactoryProvider;

  private Provider<AddNewBlogActivitySubcomponent.Factory> addNewBlogActivitySubcomponentFactoryProvider;

  private Provider<BlogActivitySubcomponent.Factory> blogActivitySubcomponentFactoryProvider;

  private Provider<PharmacyLabActivitySubcomponent.Factory> pharmacyLabActivitySubcomponentFactoryProvider;

  private Provider<PregnancyActivitySubcomponent.Factory> pregnancyActivitySubcomponentFactoryProvider;

  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  // Fragment and dialog subcomponent-factory providers, 29 of them, following the same pattern as
  // the 21 activity ones above; together they make the 50 keys of the dispatching map.
  private Provider<AddPrescriptionsFragmentSubcomponent.Factory> addPrescriptionsFragmentSubcomponentFactoryProvider;

  private Provider<PatientProfileDetailsFragmentSubcomponent.Factory> patientProfileDetailsFragmentSubcomponentFactoryProvider;

  private Provider<PatientDocumentsFragmentSubcomponent.Factory> patientDocumentsFragmentSubcomponentFactoryProvider;

  private Provider<AddMedicineFragmentSubcomponent.Factory> addMedicineFragmentSubcomponentFactoryProvider;

  private Provider<MedicalDosageFragmentSubcomponent.Factory> medicalDosageFragmentSubcomponentFactoryProvider;

  private Provider<MobileNoFragmentSubcomponent.Factory> mobileNoFragmentSubcomponentFactoryProvider;

  private Provider<OTPFragmentSubcomponent.Factory> oTPFragmentSubcomponentFactoryProvider;

  private Provider<ProfileDetailsFragmentSubcomponent.Factory> profileDetailsFragmentSubcomponentFactoryProvider;

  private Provider<PatientTestReportFragmentSubcomponent.Factory> patientTestReportFragmentSubcomponentFactoryProvider;

  private Provider<AddNewSuggestionDialogSubcomponent.Factory> addNewSuggestionDialogSubcomponentFactoryProvider;

  private Provider<PhoneNoFragmentSubcomponent.Factory> phoneNoFragmentSubcomponentFactoryProvider;

  private Provider<PasswordFragmentSubcomponent.Factory> passwordFragmentSubcomponentFactoryProvider;

  private Provider<VerifyOTPFragmentSubcomponent.Factory> verifyOTPFragmentSubcomponentFactoryProvider;

  private Provider<PhoneNumberFragmentSubcomponent.Factory> phoneNumberFragmentSubcomponentFactoryProvider;

  private Provider<ForgotPasswordOTPFragmentSubcomponent.Factory> forgotPasswordOTPFragmentSubcomponentFactoryProvider;

  private Provider<NewPasswordFragmentSubcomponent.Factory> newPasswordFragmentSubcomponentFactoryProvider;

  private Provider<RecentInvestigationFragmentSubcomponent.Factory> recentInvestigationFragmentSubcomponentFactoryProvider;

  private Provider<AwaitedReportFragmentSubcomponent.Factory> awaitedReportFragmentSubcomponentFactoryProvider;

  private Provider<ClinicFragmentSubcomponent.Factory> clinicFragmentSubcomponentFactoryProvider;

  private Provider<HospitalFragmentSubcomponent.Factory> hospitalFragmentSubcomponentFactoryProvider;

  private Provider<PharmacyFragmentSubcomponent.Factory> pharmacyFragmentSubcomponentFactoryProvider;

  private Provider<LaboratoryFragmentSubcomponent.Factory> laboratoryFragmentSubcomponentFactoryProvider;

  private Provider<MyBlogFragmentSubcomponent.Factory> myBlogFragmentSubcomponentFactoryProvider;

  private Provider<HomeBlogFragmentSubcomponent.Factory> homeBlogFragmentSubcomponentFactoryProvider;

  private Provider<PregnancyDetailsFragmentSubcomponent.Factory> pregnancyDetailsFragmentSubcomponentFactoryProvider;

  private Provider<PregnancyHistoryFragmentSubcomponent.Factory> pregnancyHistoryFragmentSubcomponentFactoryProvider;

  private Provider<PregnancyRecomdFragmentSubcomponent.Factory> pregnancyRecomdFragmentSubcomponentFactoryProvider;

  private Provider<AddPregnancyDialogSubcomponent.Factory> addPregnancyDialogSubcomponentFactoryProvider;

  private Provider<PatientVaccinationFragmentSubcomponent.Factory> patientVaccinationFragmentSubcomponentFactoryProvider;

  // Wraps the Application given to the Builder and returns that same object on every get(); it is
  // the root input, read by the SessionManager and AppPreferences providers and by the
  // RegistrationViewModel and ClinicViewModel providers.
  private Provider<Application> applicationProvider;

  // Memoized, so a single OkHttpClient exists per component; it is built with the interceptor from
  // authenticationInterceptorProvider and is the only input of the Retrofit provider.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Not wrapped in DoubleCheck, so each get() builds a new interceptor; its only reader in this
  // component is the memoized OkHttpClient provider.
  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  // Memoized SessionManager shared by the interceptor, MainViewModel, QueuingWindowViewModel,
  // LoginActivity and AppointmentActivity, so all of them hold the same instance.
  private Provider<SessionManager> provideSessionManagerProvider;

  // Memoized Retrofit built on the single OkHttpClient; its only reader here is the Repository
  // provider.
  private Provider<Retrofit> provideRetrofitProvider;

  // Despite the ApiService name this yields a Repository; it is memoized, so SplashActivity and
  // every ViewModel that takes a Repository receive the same one.
  private Provider<Repository> provideApiServiceProvider;

  // ViewModel providers from here on are not memoized: every get() constructs a new ViewModel with
  // the current shared dependencies, so any reuse of a ViewModel instance has to happen in code
  // that calls the factory.
  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<RegistrationViewModel> registrationViewModelProvider;

  // Memoized AppPreferences; OnBoardingActivity is the only injection target that reads it.
  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<AddPrescriptionsViewModel> addPrescriptionsViewModelProvider;

  private Provider<PatientProfileViewModel> patientProfileViewModelProvider;

  private Provider<PatientDiagnosisHistory> patientDiagnosisHistoryProvider;

  private Provider<UpdatePhoneViewModel> updatePhoneViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<CounterDetailsViewModel> counterDetailsViewModelProvider;

  private Provider<ViewReportViewModel> viewReportViewModelProvider;

  private Provider<ClinicViewModel> clinicViewModelProvider;

  private Provider<QueuingWindowViewModel> queuingWindowViewModelProvider;

  private Provider<ManualAppointmentViewModel> manualAppointmentViewModelProvider;

  private Provider<AppointmentRequestsViewModel> appointmentRequestsViewModelProvider;

  private Provider<BlogViewModel> blogViewModelProvider;

  private Provider<PharmacyLabViewModel> pharmacyLabViewModelProvider;

  private Provider<PregnancyViewModel> pregnancyViewModelProvider;

  // Map from ViewModel class to that ViewModel's provider; it holds providers rather than
  // instances, so no ViewModel is built until a provider in it is asked for one.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Memoized, so every screen that takes a ViewModelFactory gets the same factory object, created
  // on the first such injection from the 17-entry map provider.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private; only Builder.build calls it, so the Builder's null check on the Application always
  // runs before initialize.
  private DaggerAppComponent(AppModule appModuleParam,
      NetworkModule networkModuleParam, Application applicationParam) {

    // All provider fields are assigned here before the constructor returns; no provider is read
    // during construction, only later when inject or a subcomponent runs.
    initialize(appModuleParam, networkModuleParam, applicationParam);

  }

  // Entry point for creating the component; each call returns a new Builder, and application must
  // be set on it before build or build throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new map on each call with 50 entries from screen class to that screen's
  // subcomponent-factory provider; 50 is the number of put calls below. The raw casts let each
  // specific factory type be stored under the common AndroidInjector.Factory value type. Example:
  // LoginActivity.class maps to loginActivitySubcomponentFactoryProvider, whose get() creates a
  // LoginActivitySubcomponentFactory, whose create makes the subcomponent that sets the session
  // manager and view-model factory. A new screen type needs its own field, provider in initialize
  // and put here.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(50).put(OnBoardingActivity.class, (Provider) onBoardingActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider).put(PatientProfileActivity.class, (Provider) patientProfileActivitySubcomponentFactoryProvider).put(AddPrescriptionActivity.class, (Provider) addPrescriptionActivitySubcomponentFactoryProvider).put(DiagnosisHistoryActivity.class, (Provider) diagnosisHistoryActivitySubcomponentFactoryProvider).put(UpdatePhoneNoActivity.class, (Provider) updatePhoneNoActivitySubcomponentFactoryProvider).put(RegistrationActivity2.class, (Provider) registrationActivity2SubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(CounterDetailsActivity.class, (Provider) counterDetailsActivitySubcomponentFactoryProvider).put(ViewReportsActivity.class, (Provider) viewReportsActivitySubcomponentFactoryProvider).put(QueuingWindowActivity.class, (Provider) queuingWindowActivitySubcomponentFactoryProvider).put(ManageClinicActivity.class, (Provider) manageClinicActivitySubcomponentFactoryProvider).put(ManualAppointmentActivity.class, (Provider) manualAppointmentActivitySubcomponentFactoryProvider).put(AppointmentActivity.class, (Provider) appointmentActivitySubcomponentFactoryProvider).put(AppointmentRequestsActivity.class, (Provider) appointmentRequestsActivitySubcomponentFactoryProvider).put(AddNewBlogActivity.class, (Provider) addNewBlogActivitySubcomponentFactoryProvider).put(BlogActivity.class, (Provider) blogActivitySubcomponentFactoryProvider).put(PharmacyLabActivity.class, (Provider) pharmacyLabActivitySubcomponentFactoryProvider).put(PregnancyActivity.class, (Provider) pregnancyActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AddPrescriptionsFragment.class, (Provider) addPrescriptionsFragmentSubcomponentFactoryProvider).put(PatientProfileDetailsFragment.class, (Provider) patientProfileDetailsFragmentSubcomponentFactoryProvider).put(PatientDocumentsFragment.class, (Provider) patientDocumentsFragmentSubcomponentFactoryProvider).put(AddMedicineFragment.class, (Provider) addMedicineFragmentSubcomponentFactoryProvider).put(MedicalDosageFragment.class, (Provider) medicalDosageFragmentSubcomponentFactoryProvider).put(MobileNoFragment.class, (Provider) mobileNoFragmentSubcomponentFactoryProvider).put(OTPFragment.class, (Provider) oTPFragmentSubcomponentFactoryProvider).put(ProfileDetailsFragment.class, (Provider) profileDetailsFragmentSubcomponentFactoryProvider).put(PatientTestReportFragment.class, (Provider) patientTestReportFragmentSubcomponentFactoryProvider).put(AddNewSuggestionDialog.class, (Provider) addNewSuggestionDialogSubcomponentFactoryProvider).put(PhoneNoFragment.class, (Provider) phoneNoFragmentSubcomponentFactoryProvider).put(PasswordFragment.class, (Provider) passwordFragmentSubcomponentFactoryProvider).put(VerifyOTPFragment.class, (Provider) verifyOTPFragmentSubcomponentFactoryProvider).put(PhoneNumberFragment.class, (Provider) phoneNumberFragmentSubcomponentFactoryProvider).put(ForgotPasswordOTPFragment.class, (Provider) forgotPasswordOTPFragmentSubcomponentFactoryProvider).put(NewPasswordFragment.class, (Provider) newPasswordFragmentSubcomponentFactoryProvider).put(RecentInvestigationFragment.class, (Provider) recentInvestigationFragmentSubcomponentFactoryProvider).put(AwaitedReportFragment.class, (Provider) awaitedReportFragmentSubcomponentFactoryProvider).put(ClinicFragment.class, (Provider) clinicFragmentSubcomponentFactoryProvider).put(HospitalFragment.class, (Provider) hospitalFragmentSubcomponentFactoryProvider).put(PharmacyFragment.class, (Provider) pharmacyFragmentSubcomponentFactoryProvider).put(LaboratoryFragment.class, (Provider) laboratoryFragmentSubcomponentFactoryProvider).put(MyBlogFragment.class, (Provider) myBlogFragmentSubcomponentFactoryProvider).put(HomeBlogFragment.class, (Provider) homeBlogFragmentSubcomponentFactoryProvider).put(PregnancyDetailsFragment.class, (Provider) pregnancyDetailsFragmentSubcomponentFactoryProvider).put(PregnancyHistoryFragment.class, (Provider) pregnancyHistoryFragmentSubcomponentFactoryProvider).put(PregnancyRecomdFragment.class, (Provider) pregnancyRecomdFragmentSubcomponentFactoryProvider).put(AddPregnancyDialog.class, (Provider) addPregnancyDialogSubcomponentFactoryProvider).put(PatientVaccinationFragment.class, (Provider) patientVaccinationFragmentSubcomponentFactoryProvider).build();
  }

  // Combines the class-keyed map with an empty second map into a new DispatchingAndroidInjector on
  // each call; with nothing in the second map, the 50 class keys are the only bindings it can
  // dispatch to.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Assigns providers in an order where each create(...) call receives provider fields that are
  // already set; a factory created from a field not yet assigned would capture null. Example: the
  // session-manager provider is set before the interceptor factory that takes it, the interceptor
  // before the client, the client before Retrofit, Retrofit before the Repository. The 50
  // screen-factory providers have no inputs, so their place at the top carries no constraint.
  private void initialize(final AppModule appModuleParam,
      final NetworkModule networkModuleParam, final Application applicationParam) {
    // Each anonymous provider builds a new factory object per get(); the factory classes have no
    // fields, so creating a fresh one each time changes nothing observable.
    this.onBoardingActivitySubcomponentFactoryProvider = new Provider<OnBoardingActivitySubcomponent.Factory>() {
      @Override
      public OnBoardingActivitySubcomponent.Factory get() {
        return new OnBoardingActivitySubcomponentFactory();
      }
    };
    // LoginActivity's factory provider; its subcomponent later reads two shared providers, the
    // SessionManager one and the ViewModelFactory one.
    this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.dashboardActivitySubcomponentFactoryProvider = new Provider<DashboardActivitySubcomponent.Factory>() {
      @Override
      public DashboardActivitySubcomponent.Factory get() {
        return new DashboardActivitySubcomponentFactory();
      }
    };
    this.patientProfileActivitySubcomponentFactoryProvider = new Provider<PatientProfileActivitySubcomponent.Factory>() {
      @Override
      public PatientProfileActivitySubcomponent.Factory get() {
        return new PatientProfileActivitySubcomponentFactory();
      }
    };
    this.addPrescriptionActivitySubcomponentFactoryProvider = new Provider<AddPrescriptionActivitySubcomponent.Factory>() {
      @Override
      public AddPrescriptionActivitySubcomponent.Factory get() {
        return new AddPrescriptionActivitySubcomponentFactory();
      }
    };
    this.diagnosisHistoryActivitySubcomponentFactoryProvider = new Provider<DiagnosisHistoryActivitySubcomponent.Factory>() {
      @Override
      public DiagnosisHistoryActivitySubcomponent.Factory get() {
        return new DiagnosisHistoryActivitySubcomponentFactory();
      }
    };
    this.updatePhoneNoActivitySubcomponentFactoryProvider = new Provider<UpdatePhoneNoActivitySubcomponent.Factory>() {
      @Override
      public UpdatePhoneNoActivitySubcomponent.Factory get() {
        return new UpdatePhoneNoActivitySubcomponentFactory();
      }
    };
    this.registrationActivity2SubcomponentFactoryProvider = new Provider<RegistrationActivity2Subcomponent.Factory>() {
      @Override
      public RegistrationActivity2Subcomponent.Factory get() {
        return new RegistrationActivity2SubcomponentFactory();
      }
    };
    this.forgotPasswordActivitySubcomponentFactoryProvider = new Provider<ForgotPasswordActivitySubcomponent.Factory>() {
      @Override
      public ForgotPasswordActivitySubcomponent.Factory get() {
        return new ForgotPasswordActivitySubcomponentFactory();
      }
    };
    // CounterDetailsActivity's factory provider, one of the activity entries whose subcomponent
    // injects only the shared ViewModelFactory.
    this.counterDetailsActivitySubcomponentFactoryProvider = new Provider<CounterDetailsActivitySubcomponent.Factory>() {
      @Override
      public CounterDetailsActivitySubcomponent.Factory get() {
        return new CounterDetailsActivitySubcomponentFactory();
      }
    };
    // ViewReportsActivity's factory provider; the subcomponent it leads to sets no fields.
    this.viewReportsActivitySubcomponentFactoryProvider = new Provider<ViewReportsActivitySubcomponent.Factory>() {
      @Override
      public ViewReportsActivitySubcomponent.Factory get() {
        return new ViewReportsActivitySubcomponentFactory();
      }
    };
    this.queuingWindowActivitySubcomponentFactoryProvider = new Provider<QueuingWindowActivitySubcomponent.Factory>() {
      @Override
      public QueuingWindowActivitySubcomponent.Factory get() {
        return new QueuingWindowActivitySubcomponentFactory();
      }
    };
    this.manageClinicActivitySubcomponentFactoryProvider = new Provider<ManageClinicActivitySubcomponent.Factory>() {
      @Override
      public ManageClinicActivitySubcomponent.Factory get() {
        return new ManageClinicActivitySubcomponentFactory();
      }
    };
    this.manualAppointmentActivitySubcomponentFactoryProvider = new Provider<ManualAppointmentActivitySubcomponent.Factory>() {
      @Override
      public ManualAppointmentActivitySubcomponent.Factory get() {
        return new ManualAppointmentActivitySubcomponentFactory();
      }
    };
    // AppointmentActivity's factory provider; unlike most screens, its subcomponent injects the
    // SessionManager and not the ViewModelFactory.
    this.appointmentActivitySubcomponentFactoryProvider = new Provider<AppointmentActivitySubcomponent.Factory>() {
      @Override
      public AppointmentActivitySubcomponent.Factory get() {
        return new AppointmentActivitySubcomponentFactory();
      }
    };
    this.appointmentRequestsActivitySubcomponentFactoryProvider = new Provider<AppointmentRequestsActivitySubcomponent.Factory>() {
      @Override
      public AppointmentRequestsActivitySubcomponent.Factory get() {
        return new AppointmentRequestsActivitySubcomponentFactory();
      }
    };
    this.addNewBlogActivitySubcomponentFactoryProvider = new Provider<AddNewBlogActivitySubcomponent.Factory>() {
      @Override
      public AddNewBlogActivitySubcomponent.Factory get() {
        return new AddNewBlogActivitySubcomponentFactory();
      }
    };
    this.blogActivitySubcomponentFactoryProvider = new Provider<BlogActivitySubcomponent.Factory>() {
      @Override
      public BlogActivitySubcomponent.Factory get() {
        return new BlogActivitySubcomponentFactory();
      }
    };
    this.pharmacyLabActivitySubcomponentFactoryProvider = new Provider<PharmacyLabActivitySubcomponent.Factory>() {
      @Override
      public PharmacyLabActivitySubcomponent.Factory get() {
        return new PharmacyLabActivitySubcomponentFactory();
      }
    };
    this.pregnancyActivitySubcomponentFactoryProvider = new Provider<PregnancyActivitySubcomponent.Factory>() {
      @Override
      public PregnancyActivitySubcomponent.Factory get() {
        return new PregnancyActivitySubcomponentFactory();
      }
    };
    // SplashActivity's factory provider; its subcomponent injects the memoized Repository
    // directly.
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // First of the fragment and dialog factory providers; they follow the same construct-on-get
    // pattern as the activity ones.
    this.addPrescriptionsFragmentSubcomponentFactoryProvider = new Provider<AddPrescriptionsFragmentSubcomponent.Factory>() {
      @Override
      public AddPrescriptionsFragmentSubcomponent.Factory get() {
        return new AddPrescriptionsFragmentSubcomponentFactory();
      }
    };
    this.patientProfileDetailsFragmentSubcomponentFactoryProvider = new Provider<PatientProfileDetailsFragmentSubcomponent.Factory>() {
      @Override
      public PatientProfileDetailsFragmentSubcomponent.Factory get() {
        return new PatientProfileDetailsFragmentSubcomponentFactory();
      }
    };
    this.patientDocumentsFragmentSubcomponentFactoryProvider = new Provider<PatientDocumentsFragmentSubcomponent.Factory>() {
      @Override
      public PatientDocumentsFragmentSubcomponent.Factory get() {
        return new PatientDocumentsFragmentSubcomponentFactory();
      }
    };
    this.addMedicineFragmentSubcomponentFactoryProvider = new Provider<AddMedicineFragmentSubcomponent.Factory>() {
      @Override
      public AddMedicineFragmentSubcomponent.Factory get() {
        return new AddMedicineFragmentSubcomponentFactory();
      }
    };
    this.medicalDosageFragmentSubcomponentFactoryProvider = new Provider<MedicalDosageFragmentSubcomponent.Factory>() {
      @Override
      public MedicalDosageFragmentSubcomponent.Factory get() {
        return new MedicalDosageFragmentSubcomponentFactory();
      }
    };
    this.mobileNoFragmentSubcomponentFactoryProvider = new Provider<MobileNoFragmentSubcomponent.Factory>() {
      @Override
      public MobileNoFragmentSubcomponent.Factory get() {
        return new MobileNoFragmentSubcomponentFactory();
      }
    };
    this.oTPFragmentSubcomponentFactoryProvider = new Provider<OTPFragmentSubcomponent.Factory>() {
      @Override
      public OTPFragmentSubcomponent.Factory get() {
        return new OTPFragmentSubcomponentFactory();
      }
    };
    this.profileDetailsFragmentSubcomponentFactoryProvider = new Provider<ProfileDetailsFragmentSubcomponent.Factory>() {
      @Override
      public ProfileDetailsFragmentSubcomponent.Factory get() {
        return new ProfileDetailsFragmentSubcomponentFactory();
      }
    };
    this.patientTestReportFragmentSubcomponentFactoryProvider = new Provider<PatientTestReportFragmentSubcomponent.Factory>() {
      @Override
      public PatientTestReportFragmentSubcomponent.Factory get() {
        return new PatientTestReportFragmentSubcomponentFactory();
      }
    };
    // Provider for a dialog type rather than a fragment; dispatch treats it the same way, keyed by
    // its class.
    this.addNewSuggestionDialogSubcomponentFactoryProvider = new Provider<AddNewSuggestionDialogSubcomponent.Factory>() {
      @Override
      public AddNewSuggestionDialogSubcomponent.Factory get() {
        return new AddNewSuggestionDialogSubcomponentFactory();
      }
    };
    this.phoneNoFragmentSubcomponentFactoryProvider = new Provider<PhoneNoFragmentSubcomponent.Factory>() {
      @Override
      public PhoneNoFragmentSubcomponent.Factory get() {
        return new PhoneNoFragmentSubcomponentFactory();
      }
    };
    this.passwordFragmentSubcomponentFactoryProvider = new Provider<PasswordFragmentSubcomponent.Factory>() {
      @Override
      public PasswordFragmentSubcomponent.Factory get() {
        return new PasswordFragmentSubcomponentFactory();
      }
    };
    this.verifyOTPFragmentSubcomponentFactoryProvider = new Provider<VerifyOTPFragmentSubcomponent.Factory>() {
      @Override
      public VerifyOTPFragmentSubcomponent.Factory get() {
        return new VerifyOTPFragmentSubcomponentFactory();
      }
    };
    this.phoneNumberFragmentSubcomponentFactoryProvider = new Provider<PhoneNumberFragmentSubcomponent.Factory>() {
      @Override
      public PhoneNumberFragmentSubcomponent.Factory get() {
        return new PhoneNumberFragmentSubcomponentFactory();
      }
    };
    this.forgotPasswordOTPFragmentSubcomponentFactoryProvider = new Provider<ForgotPasswordOTPFragmentSubcomponent.Factory>() {
      @Override
      public ForgotPasswordOTPFragmentSubcomponent.Factory get() {
        return new ForgotPasswordOTPFragmentSubcomponentFactory();
      }
    };
    this.newPasswordFragmentSubcomponentFactoryProvider = new Provider<NewPasswordFragmentSubcomponent.Factory>() {
      @Override
      public NewPasswordFragmentSubcomponent.Factory get() {
        return new NewPasswordFragmentSubcomponentFactory();
      }
    };
    this.recentInvestigationFragmentSubcomponentFactoryProvider = new Provider<RecentInvestigationFragmentSubcomponent.Factory>() {
      @Override
      public RecentInvestigationFragmentSubcomponent.Factory get() {
        return new RecentInvestigationFragmentSubcomponentFactory();
      }
    };
    this.awaitedReportFragmentSubcomponentFactoryProvider = new Provider<AwaitedReportFragmentSubcomponent.Factory>() {
      @Override
      public AwaitedReportFragmentSubcomponent.Factory get() {
        return new AwaitedReportFragmentSubcomponentFactory();
      }
    };
    this.clinicFragmentSubcomponentFactoryProvider = new Provider<ClinicFragmentSubcomponent.Factory>() {
      @Override
      public ClinicFragmentSubcomponent.Factory get() {
        return new ClinicFragmentSubcomponentFactory();
      }
    };
    this.hospitalFragmentSubcomponentFactoryProvider = new Provider<HospitalFragmentSubcomponent.Factory>() {
      @Override
      public HospitalFragmentSubcomponent.Factory get() {
        return new HospitalFragmentSubcomponentFactory();
      }
    };
    this.pharmacyFragmentSubcomponentFactoryProvider = new Provider<PharmacyFragmentSubcomponent.Factory>() {
      @Override
      public PharmacyFragmentSubcomponent.Factory get() {
        return new PharmacyFragmentSubcomponentFactory();
      }
    };
    this.laboratoryFragmentSubcomponentFactoryProvider = new Provider<LaboratoryFragmentSubcomponent.Factory>() {
      @Override
      public LaboratoryFragmentSubcomponent.Factory get() {
        return new LaboratoryFragmentSubcomponentFactory();
      }
    };
    this.myBlogFragmentSubcomponentFactoryProvider = new Provider<MyBlogFragmentSubcomponent.Factory>() {
      @Override
      public MyBlogFragmentSubcomponent.Factory get() {
        return new MyBlogFragmentSubcomponentFactory();
      }
    };
    this.homeBlogFragmentSubcomponentFactoryProvider = new Provider<HomeBlogFragmentSubcomponent.Factory>() {
      @Override
      public HomeBlogFragmentSubcomponent.Factory get() {
        return new HomeBlogFragmentSubcomponentFactory();
      }
    };
    this.pregnancyDetailsFragmentSubcomponentFactoryProvider = new Provider<PregnancyDetailsFragmentSubcomponent.Factory>() {
      @Override
      public PregnancyDetailsFragmentSubcomponent.Factory get() {
        return new PregnancyDetailsFragmentSubcomponentFactory();
      }
    };
    this.pregnancyHistoryFragmentSubcomponentFactoryProvider = new Provider<PregnancyHistoryFragmentSubcomponent.Factory>() {
      @Override
      public PregnancyHistoryFragmentSubcomponent.Factory get() {
        return new PregnancyHistoryFragmentSubcomponentFactory();
      }
    };
    this.pregnancyRecomdFragmentSubcomponentFactoryProvider = new Provider<PregnancyRecomdFragmentSubcomponent.Factory>() {
      @Override
      public PregnancyRecomdFragmentSubcomponent.Factory get() {
        return new PregnancyRecomdFragmentSubcomponentFactory();
      }
    };
    this.addPregnancyDialogSubcomponentFactoryProvider = new Provider<AddPregnancyDialogSubcomponent.Factory>() {
      @Override
      public AddPregnancyDialogSubcomponent.Factory get() {
        return new AddPregnancyDialogSubcomponentFactory();
      }
    };
    // Last screen-factory provider; after it, the remaining steps wire the shared services, whose
    // order is constrained.
    this.patientVaccinationFragmentSubcomponentFactoryProvider = new Provider<PatientVaccinationFragmentSubcomponent.Factory>() {
      @Override
      public PatientVaccinationFragmentSubcomponent.Factory get() {
        return new PatientVaccinationFragmentSubcomponentFactory();
      }
    };
    // Wraps the Builder's Application so it can be passed wherever a provider is expected; every
    // get() returns that same instance.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck makes the first get() create the SessionManager through AppModule and cache it;
    // later calls, from any thread, return the cached one.
    this.provideSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(appModuleParam, applicationProvider));
    // Unscoped: gives a new interceptor per get(), each built with the single SessionManager.
    this.authenticationInterceptorProvider = AuthenticationInterceptor_Factory.create(provideSessionManagerProvider);
    // The client's interceptor comes from the provider assigned just above; memoizing means it is
    // built once, on the first request for a Retrofit or Repository.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, authenticationInterceptorProvider));
    // Memoized Retrofit built on the single OkHttpClient; asking for it forces the client, and
    // thus the SessionManager, to be created first if they were not already.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider));
    // Memoized Repository; a first get() walks the chain Repository to Retrofit to OkHttpClient to
    // interceptor to SessionManager to Application.
    this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // LoginViewModel is built from the shared Repository alone; this provider is unscoped, so each
    // get() makes a new one.
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideApiServiceProvider);
    // RegistrationViewModel takes the Application rather than the Repository.
    this.registrationViewModelProvider = RegistrationViewModel_Factory.create(applicationProvider);
    // Placed after some ViewModel providers, which is valid because its only input,
    // applicationProvider, was already assigned; it is memoized, so every reader gets one
    // AppPreferences.
    this.provideAppPreferencesProvider = DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory.create(appModuleParam, applicationProvider));
    // MainViewModel needs both the Repository and the SessionManager, so both of those providers
    // must be assigned before this line.
    this.mainViewModelProvider = MainViewModel_Factory.create(provideApiServiceProvider, provideSessionManagerProvider);
    // This and the next several ViewModel providers each take only the shared Repository.
    this.addPrescriptionsViewModelProvider = AddPrescriptionsViewModel_Factory.create(provideApiServiceProvider);
    this.patientProfileViewModelProvider = PatientProfileViewModel_Factory.create(provideApiServiceProvider);
    this.patientDiagnosisHistoryProvider = PatientDiagnosisHistory_Factory.create(provideApiServiceProvider);
    this.updatePhoneViewModelProvider = UpdatePhoneViewModel_Factory.create(provideApiServiceProvider);
    this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(provideApiServiceProvider);
    this.counterDetailsViewModelProvider = CounterDetailsViewModel_Factory.create(provideApiServiceProvider);
    // ViewReportViewModel is registered in the map even though ViewReportsActivity's subcomponent
    // injects nothing.
    this.viewReportViewModelProvider = ViewReportViewModel_Factory.create(provideApiServiceProvider);
    // ClinicViewModel, like RegistrationViewModel, is built from the Application only.
    this.clinicViewModelProvider = ClinicViewModel_Factory.create(applicationProvider);
    // Argument order here is SessionManager first, then Repository, the reverse of
    // MainViewModel's.
    this.queuingWindowViewModelProvider = QueuingWindowViewModel_Factory.create(provideSessionManagerProvider, provideApiServiceProvider);
    // Remaining ViewModel providers each take only the shared Repository.
    this.manualAppointmentViewModelProvider = ManualAppointmentViewModel_Factory.create(provideApiServiceProvider);
    this.appointmentRequestsViewModelProvider = AppointmentRequestsViewModel_Factory.create(provideApiServiceProvider);
    this.blogViewModelProvider = BlogViewModel_Factory.create(provideApiServiceProvider);
    this.pharmacyLabViewModelProvider = PharmacyLabViewModel_Factory.create(provideApiServiceProvider);
    this.pregnancyViewModelProvider = PregnancyViewModel_Factory.create(provideApiServiceProvider);
    // Collects the 17 ViewModel providers into one map keyed by ViewModel class; keys are exact
    // classes. Example: the entry for MainViewModel.class is mainViewModelProvider, so getting a
    // value through that entry constructs a MainViewModel with the single Repository and
    // SessionManager. A ViewModel class not put here has no entry in the map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(17).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(RegistrationViewModel.class, (Provider) registrationViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(AddPrescriptionsViewModel.class, (Provider) addPrescriptionsViewModelProvider).put(PatientProfileViewModel.class, (Provider) patientProfileViewModelProvider).put(PatientDiagnosisHistory.class, (Provider) patientDiagnosisHistoryProvider).put(UpdatePhoneViewModel.class, (Provider) updatePhoneViewModelProvider).put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider).put(CounterDetailsViewModel.class, (Provider) counterDetailsViewModelProvider).put(ViewReportViewModel.class, (Provider) viewReportViewModelProvider).put(ClinicViewModel.class, (Provider) clinicViewModelProvider).put(QueuingWindowViewModel.class, (Provider) queuingWindowViewModelProvider).put(ManualAppointmentViewModel.class, (Provider) manualAppointmentViewModelProvider).put(AppointmentRequestsViewModel.class, (Provider) appointmentRequestsViewModelProvider).put(BlogViewModel.class, (Provider) blogViewModelProvider).put(PharmacyLabViewModel.class, (Provider) pharmacyLabViewModelProvider).put(PregnancyViewModel.class, (Provider) pregnancyViewModelProvider).build();
    // Must come last because it captures the map provider built just above; memoized, so one
    // ViewModelFactory serves all screens.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Only public injection method; it runs only after construction, so all provider fields are set
  // when it executes.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Sets the App's injector field and returns the instance; the returned value is not used by
  // inject.
  private App injectApp(App instance) {
    // The injector passed in is built fresh from the 50-entry map; calling inject(App) again sets
    // a new but equivalent injector.
    App_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Collects only the Application; the two modules are not settable here and are created inside
  // build.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * A null application throws NullPointerException immediately; calling this twice keeps the
     * last value.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException when application(...) was never called, before any module is
     * created. AppModule and NetworkModule are made with no-argument constructors, so their
     * providers cannot be substituted through this Builder.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new AppModule(), new NetworkModule(), application);
    }
  }

  // Factory for OnBoardingActivity subcomponents, created afresh each time
  // onBoardingActivitySubcomponentFactoryProvider.get() runs.
  private final class OnBoardingActivitySubcomponentFactory implements OnBoardingActivitySubcomponent.Factory {
    /**
     * Null is rejected with NullPointerException before anything is made; the returned
     * subcomponent keeps no reference to the activity.
     */
    @Override
    public OnBoardingActivitySubcomponent create(OnBoardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnBoardingActivitySubcomponentImpl(activity);
    }
  }

  // Non-static inner class, so it reads the component's provider fields through
  // DaggerAppComponent.this at injection time.
  private final class OnBoardingActivitySubcomponentImpl implements OnBoardingActivitySubcomponent {
    /**
     * The activity argument is accepted and discarded; no field stores it, and injection uses the
     * instance passed to inject instead.
     */
    private OnBoardingActivitySubcomponentImpl(OnBoardingActivity activity) {

    }

    /**
     * Delegates to the private helper that sets this activity's fields.
     */
    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      // Sets the single AppPreferences; the first injection of any OnBoardingActivity triggers its
      // creation through AppModule, later ones reuse it.
      OnBoardingActivity_MembersInjector.injectAppPref(instance, DaggerAppComponent.this.provideAppPreferencesProvider.get());
      return instance;
    }
  }

  // Factory for LoginActivity subcomponents; the class holds no state.
  private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    /**
     * Requires a non-null activity; each call returns a new subcomponent.
     */
    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for LoginActivity; creating it does no work, and all effects happen in inject.
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {

    }

    /**
     * Delegates to the helper that sets both of the activity's injected fields.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Sets the shared SessionManager first; calling get() here creates it on the first injection
      // if nothing earlier did.
      LoginActivity_MembersInjector.injectSessionManager(instance, DaggerAppComponent.this.provideSessionManagerProvider.get());
      // Then sets the shared ViewModelFactory; its first get() also builds the 17-entry map,
      // though no ViewModel is constructed until one is asked for through that map.
      LoginActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for DashboardActivity subcomponents, reached through the dashboard entry of the
  // dispatching map.
  private final class DashboardActivitySubcomponentFactory implements DashboardActivitySubcomponent.Factory {
    /**
     * Null check first, then a new subcomponent per call.
     */
    @Override
    public DashboardActivitySubcomponent create(DashboardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DashboardActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for DashboardActivity; it needs only the ViewModelFactory.
  private final class DashboardActivitySubcomponentImpl implements DashboardActivitySubcomponent {
    private DashboardActivitySubcomponentImpl(DashboardActivity activity) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      // Sets the single ViewModelFactory instance, the same one every other factory-taking screen
      // receives.
      DashboardActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PatientProfileActivity subcomponents.
  private final class PatientProfileActivitySubcomponentFactory implements PatientProfileActivitySubcomponent.Factory {
    /**
     * Throws NullPointerException for a null activity; otherwise returns a fresh subcomponent.
     */
    @Override
    public PatientProfileActivitySubcomponent create(PatientProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PatientProfileActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for PatientProfileActivity; its constructor ignores the argument.
  private final class PatientProfileActivitySubcomponentImpl implements PatientProfileActivitySubcomponent {
    private PatientProfileActivitySubcomponentImpl(PatientProfileActivity activity) {

    }

    /**
     * Sets members through the private helper.
     */
    @Override
    public void inject(PatientProfileActivity activity) {
      injectPatientProfileActivity(activity);
    }

    private PatientProfileActivity injectPatientProfileActivity(PatientProfileActivity instance) {
      // Sets the shared ViewModelFactory; nothing specific to this activity is passed.
      PatientProfileActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for AddPrescriptionActivity subcomponents.
  private final class AddPrescriptionActivitySubcomponentFactory implements AddPrescriptionActivitySubcomponent.Factory {
    /**
     * Null activity rejected; a new subcomponent is made per call.
     */
    @Override
    public AddPrescriptionActivitySubcomponent create(AddPrescriptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddPrescriptionActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for AddPrescriptionActivity, injecting one member.
  private final class AddPrescriptionActivitySubcomponentImpl implements AddPrescriptionActivitySubcomponent {
    private AddPrescriptionActivitySubcomponentImpl(AddPrescriptionActivity activity) {

    }

    /**
     * Delegates to the helper that sets the factory.
     */
    @Override
    public void inject(AddPrescriptionActivity activity) {
      injectAddPrescriptionActivity(activity);
    }

    private AddPrescriptionActivity injectAddPrescriptionActivity(AddPrescriptionActivity instance) {
      // Receives the same ViewModelFactory as AddPrescriptionsFragment and the other screens, so
      // both resolve ViewModels through one map.
      AddPrescriptionActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for DiagnosisHistoryActivity subcomponents.
  private final class DiagnosisHistoryActivitySubcomponentFactory implements DiagnosisHistoryActivitySubcomponent.Factory {
    /**
     * Requires a non-null activity and returns a subcomponent that keeps no reference to it.
     */
    @Override
    public DiagnosisHistoryActivitySubcomponent create(DiagnosisHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DiagnosisHistoryActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for DiagnosisHistoryActivity.
  private final class DiagnosisHistoryActivitySubcomponentImpl implements DiagnosisHistoryActivitySubcomponent {
    private DiagnosisHistoryActivitySubcomponentImpl(DiagnosisHistoryActivity activity) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(DiagnosisHistoryActivity activity) {
      injectDiagnosisHistoryActivity(activity);
    }

    private DiagnosisHistoryActivity injectDiagnosisHistoryActivity(DiagnosisHistoryActivity instance) {
      // Sets the shared ViewModelFactory; the PatientDiagnosisHistory entry is among the 17 keys
      // of the map behind it.
      DiagnosisHistoryActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for UpdatePhoneNoActivity subcomponents.
  private final class UpdatePhoneNoActivitySubcomponentFactory implements UpdatePhoneNoActivitySubcomponent.Factory {
    /**
     * Null check, then a new subcomponent.
     */
    @Override
    public UpdatePhoneNoActivitySubcomponent create(UpdatePhoneNoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UpdatePhoneNoActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for UpdatePhoneNoActivity.
  private final class UpdatePhoneNoActivitySubcomponentImpl implements UpdatePhoneNoActivitySubcomponent {
    private UpdatePhoneNoActivitySubcomponentImpl(UpdatePhoneNoActivity activity) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(UpdatePhoneNoActivity activity) {
      injectUpdatePhoneNoActivity(activity);
    }

    private UpdatePhoneNoActivity injectUpdatePhoneNoActivity(UpdatePhoneNoActivity instance) {
      // Sets the shared ViewModelFactory, whose map includes an UpdatePhoneViewModel entry built
      // from the Repository.
      UpdatePhoneNoActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for RegistrationActivity2 subcomponents.
  private final class RegistrationActivity2SubcomponentFactory implements RegistrationActivity2Subcomponent.Factory {
    /**
     * Rejects a null activity before constructing anything.
     */
    @Override
    public RegistrationActivity2Subcomponent create(RegistrationActivity2 activity) {
      Preconditions.checkNotNull(activity);
      return new RegistrationActivity2SubcomponentImpl(activity);
    }
  }

  // Subcomponent for RegistrationActivity2.
  private final class RegistrationActivity2SubcomponentImpl implements RegistrationActivity2Subcomponent {
    private RegistrationActivity2SubcomponentImpl(RegistrationActivity2 activity) {

    }

    /**
     * Delegates to the helper that sets the factory field.
     */
    @Override
    public void inject(RegistrationActivity2 activity) {
      injectRegistrationActivity2(activity);
    }

    private RegistrationActivity2 injectRegistrationActivity2(RegistrationActivity2 instance) {
      // Sets the shared ViewModelFactory; the RegistrationViewModel entry behind it is the one
      // built from the Application rather than the Repository.
      RegistrationActivity2_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ForgotPasswordActivity subcomponents.
  private final class ForgotPasswordActivitySubcomponentFactory implements ForgotPasswordActivitySubcomponent.Factory {
    /**
     * Requires a non-null activity; returns a new subcomponent each call.
     */
    @Override
    public ForgotPasswordActivitySubcomponent create(ForgotPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgotPasswordActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ForgotPasswordActivity.
  private final class ForgotPasswordActivitySubcomponentImpl implements ForgotPasswordActivitySubcomponent {
    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity activity) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      // Sets the same ViewModelFactory the forgot-password fragments receive.
      ForgotPasswordActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for CounterDetailsActivity subcomponents.
  private final class CounterDetailsActivitySubcomponentFactory implements CounterDetailsActivitySubcomponent.Factory {
    /**
     * Null rejected; new subcomponent per call.
     */
    @Override
    public CounterDetailsActivitySubcomponent create(CounterDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CounterDetailsActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for CounterDetailsActivity.
  private final class CounterDetailsActivitySubcomponentImpl implements CounterDetailsActivitySubcomponent {
    private CounterDetailsActivitySubcomponentImpl(CounterDetailsActivity activity) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(CounterDetailsActivity activity) {
      injectCounterDetailsActivity(activity);
    }

    private CounterDetailsActivity injectCounterDetailsActivity(CounterDetailsActivity instance) {
      // Sets the shared ViewModelFactory; a CounterDetailsViewModel obtained through its map is
      // built from the Repository.
      CounterDetailsActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ViewReportsActivity subcomponents; it is still reached through the dispatching
  // map.
  private final class ViewReportsActivitySubcomponentFactory implements ViewReportsActivitySubcomponent.Factory {
    /**
     * Rejects a null activity; the subcomponent it returns performs no injection.
     */
    @Override
    public ViewReportsActivitySubcomponent create(ViewReportsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ViewReportsActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ViewReportsActivity; it has no helper method and reads no provider.
  private final class ViewReportsActivitySubcomponentImpl implements ViewReportsActivitySubcomponent {
    private ViewReportsActivitySubcomponentImpl(ViewReportsActivity activity) {

    }

    /**
     * The body is empty: injecting a ViewReportsActivity sets no fields and creates no shared
     * service.
     */
    @Override
    public void inject(ViewReportsActivity activity) {
      
    }
  }

  // Factory for QueuingWindowActivity subcomponents.
  private final class QueuingWindowActivitySubcomponentFactory implements QueuingWindowActivitySubcomponent.Factory {
    /**
     * Null check, then a new subcomponent.
     */
    @Override
    public QueuingWindowActivitySubcomponent create(QueuingWindowActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QueuingWindowActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for QueuingWindowActivity.
  private final class QueuingWindowActivitySubcomponentImpl implements QueuingWindowActivitySubcomponent {
    private QueuingWindowActivitySubcomponentImpl(QueuingWindowActivity activity) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(QueuingWindowActivity activity) {
      injectQueuingWindowActivity(activity);
    }

    private QueuingWindowActivity injectQueuingWindowActivity(QueuingWindowActivity instance) {
      // Sets the shared ViewModelFactory; a QueuingWindowViewModel built through its map receives
      // the single SessionManager and Repository.
      QueuingWindowActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ManageClinicActivity subcomponents.
  private final class ManageClinicActivitySubcomponentFactory implements ManageClinicActivitySubcomponent.Factory {
    /**
     * Requires a non-null activity.
     */
    @Override
    public ManageClinicActivitySubcomponent create(ManageClinicActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ManageClinicActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ManageClinicActivity.
  private final class ManageClinicActivitySubcomponentImpl implements ManageClinicActivitySubcomponent {
    private ManageClinicActivitySubcomponentImpl(ManageClinicActivity activity) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(ManageClinicActivity activity) {
      injectManageClinicActivity(activity);
    }

    private ManageClinicActivity injectManageClinicActivity(ManageClinicActivity instance) {
      // Sets the shared ViewModelFactory, the same one ClinicFragment and HospitalFragment
      // receive.
      ManageClinicActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ManualAppointmentActivity subcomponents.
  private final class ManualAppointmentActivitySubcomponentFactory implements ManualAppointmentActivitySubcomponent.Factory {
    /**
     * Null activity rejected; otherwise a fresh subcomponent.
     */
    @Override
    public ManualAppointmentActivitySubcomponent create(ManualAppointmentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ManualAppointmentActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ManualAppointmentActivity.
  private final class ManualAppointmentActivitySubcomponentImpl implements ManualAppointmentActivitySubcomponent {
    private ManualAppointmentActivitySubcomponentImpl(ManualAppointmentActivity activity) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ManualAppointmentActivity activity) {
      injectManualAppointmentActivity(activity);
    }

    private ManualAppointmentActivity injectManualAppointmentActivity(
        ManualAppointmentActivity instance) {
      // Sets the shared ViewModelFactory; the ManualAppointmentViewModel entry behind it takes
      // only the Repository.
      ManualAppointmentActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for AppointmentActivity subcomponents.
  private final class AppointmentActivitySubcomponentFactory implements AppointmentActivitySubcomponent.Factory {
    /**
     * Null check, then a new subcomponent.
     */
    @Override
    public AppointmentActivitySubcomponent create(AppointmentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AppointmentActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for AppointmentActivity; it injects a service, not the ViewModelFactory.
  private final class AppointmentActivitySubcomponentImpl implements AppointmentActivitySubcomponent {
    private AppointmentActivitySubcomponentImpl(AppointmentActivity activity) {

    }

    /**
     * Delegates to the helper that sets the session manager.
     */
    @Override
    public void inject(AppointmentActivity activity) {
      injectAppointmentActivity(activity);
    }

    private AppointmentActivity injectAppointmentActivity(AppointmentActivity instance) {
      // Sets the single SessionManager, the same instance LoginActivity, the interceptor and two
      // ViewModels use; this get() may be the one that first creates it.
      AppointmentActivity_MembersInjector.injectSessionManager(instance, DaggerAppComponent.this.provideSessionManagerProvider.get());
      return instance;
    }
  }

  // Factory for AppointmentRequestsActivity subcomponents.
  private final class AppointmentRequestsActivitySubcomponentFactory implements AppointmentRequestsActivitySubcomponent.Factory {
    /**
     * Requires a non-null activity.
     */
    @Override
    public AppointmentRequestsActivitySubcomponent create(AppointmentRequestsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AppointmentRequestsActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for AppointmentRequestsActivity.
  private final class AppointmentRequestsActivitySubcomponentImpl implements AppointmentRequestsActivitySubcomponent {
    private AppointmentRequestsActivitySubcomponentImpl(AppointmentRequestsActivity activity) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(AppointmentRequestsActivity activity) {
      injectAppointmentRequestsActivity(activity);
    }

    private AppointmentRequestsActivity injectAppointmentRequestsActivity(
        AppointmentRequestsActivity instance) {
      // Sets the shared ViewModelFactory; its map's AppointmentRequestsViewModel entry is built
      // from the Repository.
      AppointmentRequestsActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for AddNewBlogActivity subcomponents.
  private final class AddNewBlogActivitySubcomponentFactory implements AddNewBlogActivitySubcomponent.Factory {
    /**
     * Null rejected; each call returns a new subcomponent.
     */
    @Override
    public AddNewBlogActivitySubcomponent create(AddNewBlogActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddNewBlogActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for AddNewBlogActivity.
  private final class AddNewBlogActivitySubcomponentImpl implements AddNewBlogActivitySubcomponent {
    private AddNewBlogActivitySubcomponentImpl(AddNewBlogActivity activity) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(AddNewBlogActivity activity) {
      injectAddNewBlogActivity(activity);
    }

    private AddNewBlogActivity injectAddNewBlogActivity(AddNewBlogActivity instance) {
      // Sets the shared ViewModelFactory, the same object BlogActivity and the two blog fragments
      // receive.
      AddNewBlogActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for BlogActivity subcomponents.
  private final class BlogActivitySubcomponentFactory implements BlogActivitySubcomponent.Factory {
    /**
     * Null check, then a fresh subcomponent.
     */
    @Override
    public BlogActivitySubcomponent create(BlogActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BlogActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for BlogActivity.
  private final class BlogActivitySubcomponentImpl implements BlogActivitySubcomponent {
    private BlogActivitySubcomponentImpl(BlogActivity activity) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(BlogActivity activity) {
      injectBlogActivity(activity);
    }

    private BlogActivity injectBlogActivity(BlogActivity instance) {
      // Sets the shared ViewModelFactory; a BlogViewModel obtained through it is built from the
      // Repository.
      BlogActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PharmacyLabActivity subcomponents.
  private final class PharmacyLabActivitySubcomponentFactory implements PharmacyLabActivitySubcomponent.Factory {
    /**
     * Requires a non-null activity.
     */
    @Override
    public PharmacyLabActivitySubcomponent create(PharmacyLabActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PharmacyLabActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for PharmacyLabActivity.
  private final class PharmacyLabActivitySubcomponentImpl implements PharmacyLabActivitySubcomponent {
    private PharmacyLabActivitySubcomponentImpl(PharmacyLabActivity activity) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PharmacyLabActivity activity) {
      injectPharmacyLabActivity(activity);
    }

    private PharmacyLabActivity injectPharmacyLabActivity(PharmacyLabActivity instance) {
      // Sets the shared ViewModelFactory, also given to PharmacyFragment and LaboratoryFragment.
      PharmacyLabActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PregnancyActivity subcomponents.
  private final class PregnancyActivitySubcomponentFactory implements PregnancyActivitySubcomponent.Factory {
    /**
     * Null rejected; a new subcomponent per call.
     */
    @Override
    public PregnancyActivitySubcomponent create(PregnancyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PregnancyActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for PregnancyActivity.
  private final class PregnancyActivitySubcomponentImpl implements PregnancyActivitySubcomponent {
    private PregnancyActivitySubcomponentImpl(PregnancyActivity activity) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(PregnancyActivity activity) {
      injectPregnancyActivity(activity);
    }

    private PregnancyActivity injectPregnancyActivity(PregnancyActivity instance) {
      // Sets the shared ViewModelFactory, also given to the pregnancy fragments and
      // AddPregnancyDialog.
      PregnancyActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for SplashActivity subcomponents.
  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    /**
     * Requires a non-null activity.
     */
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for SplashActivity; it injects the Repository itself rather than a factory.
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Getting the Repository here creates, on first use, the whole network chain: Retrofit,
      // OkHttpClient, interceptor and SessionManager.
      SplashActivity_MembersInjector.injectRepository(instance, DaggerAppComponent.this.provideApiServiceProvider.get());
      return instance;
    }
  }

  // Factory for AddPrescriptionsFragment subcomponents; fragment factories follow the same shape
  // as the activity ones.
  private final class AddPrescriptionsFragmentSubcomponentFactory implements AddPrescriptionsFragmentSubcomponent.Factory {
    /**
     * A null fragment is rejected with NullPointerException; the subcomponent keeps no reference
     * to it.
     */
    @Override
    public AddPrescriptionsFragmentSubcomponent create(AddPrescriptionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddPrescriptionsFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for AddPrescriptionsFragment.
  private final class AddPrescriptionsFragmentSubcomponentImpl implements AddPrescriptionsFragmentSubcomponent {
    private AddPrescriptionsFragmentSubcomponentImpl(AddPrescriptionsFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(AddPrescriptionsFragment fragment) {
      injectAddPrescriptionsFragment(fragment);
    }

    private AddPrescriptionsFragment injectAddPrescriptionsFragment(AddPrescriptionsFragment instance) {
      // Sets the shared ViewModelFactory, the same instance AddPrescriptionActivity receives.
      AddPrescriptionsFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PatientProfileDetailsFragment subcomponents.
  private final class PatientProfileDetailsFragmentSubcomponentFactory implements PatientProfileDetailsFragmentSubcomponent.Factory {
    /**
     * Null check, then a new subcomponent.
     */
    @Override
    public PatientProfileDetailsFragmentSubcomponent create(PatientProfileDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PatientProfileDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PatientProfileDetailsFragment.
  private final class PatientProfileDetailsFragmentSubcomponentImpl implements PatientProfileDetailsFragmentSubcomponent {
    private PatientProfileDetailsFragmentSubcomponentImpl(PatientProfileDetailsFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(PatientProfileDetailsFragment fragment) {
      injectPatientProfileDetailsFragment(fragment);
    }

    private PatientProfileDetailsFragment injectPatientProfileDetailsFragment(
        PatientProfileDetailsFragment instance) {
      // Sets the shared ViewModelFactory, the same one PatientProfileActivity holds.
      PatientProfileDetailsFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PatientDocumentsFragment subcomponents.
  private final class PatientDocumentsFragmentSubcomponentFactory implements PatientDocumentsFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public PatientDocumentsFragmentSubcomponent create(PatientDocumentsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PatientDocumentsFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PatientDocumentsFragment.
  private final class PatientDocumentsFragmentSubcomponentImpl implements PatientDocumentsFragmentSubcomponent {
    private PatientDocumentsFragmentSubcomponentImpl(PatientDocumentsFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PatientDocumentsFragment fragment) {
      injectPatientDocumentsFragment(fragment);
    }

    private PatientDocumentsFragment injectPatientDocumentsFragment(PatientDocumentsFragment instance) {
      // Sets the shared ViewModelFactory.
      PatientDocumentsFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for AddMedicineFragment subcomponents.
  private final class AddMedicineFragmentSubcomponentFactory implements AddMedicineFragmentSubcomponent.Factory {
    /**
     * Null rejected; new subcomponent each call.
     */
    @Override
    public AddMedicineFragmentSubcomponent create(AddMedicineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddMedicineFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for AddMedicineFragment.
  private final class AddMedicineFragmentSubcomponentImpl implements AddMedicineFragmentSubcomponent {
    private AddMedicineFragmentSubcomponentImpl(AddMedicineFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(AddMedicineFragment fragment) {
      injectAddMedicineFragment(fragment);
    }

    private AddMedicineFragment injectAddMedicineFragment(AddMedicineFragment instance) {
      // Sets the shared ViewModelFactory; an AddPrescriptionsViewModel obtained through it is
      // built from the Repository.
      AddMedicineFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for MedicalDosageFragment subcomponents.
  private final class MedicalDosageFragmentSubcomponentFactory implements MedicalDosageFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public MedicalDosageFragmentSubcomponent create(MedicalDosageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MedicalDosageFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for MedicalDosageFragment.
  private final class MedicalDosageFragmentSubcomponentImpl implements MedicalDosageFragmentSubcomponent {
    private MedicalDosageFragmentSubcomponentImpl(MedicalDosageFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(MedicalDosageFragment fragment) {
      injectMedicalDosageFragment(fragment);
    }

    private MedicalDosageFragment injectMedicalDosageFragment(MedicalDosageFragment instance) {
      // Sets the shared ViewModelFactory.
      MedicalDosageFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for MobileNoFragment subcomponents, from the registration package.
  private final class MobileNoFragmentSubcomponentFactory implements MobileNoFragmentSubcomponent.Factory {
    /**
     * Null check, then a fresh subcomponent.
     */
    @Override
    public MobileNoFragmentSubcomponent create(MobileNoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MobileNoFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for MobileNoFragment.
  private final class MobileNoFragmentSubcomponentImpl implements MobileNoFragmentSubcomponent {
    private MobileNoFragmentSubcomponentImpl(MobileNoFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(MobileNoFragment fragment) {
      injectMobileNoFragment(fragment);
    }

    private MobileNoFragment injectMobileNoFragment(MobileNoFragment instance) {
      // Sets the same ViewModelFactory that RegistrationActivity2 receives.
      MobileNoFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for OTPFragment subcomponents, from the registration package.
  private final class OTPFragmentSubcomponentFactory implements OTPFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public OTPFragmentSubcomponent create(OTPFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OTPFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for OTPFragment.
  private final class OTPFragmentSubcomponentImpl implements OTPFragmentSubcomponent {
    private OTPFragmentSubcomponentImpl(OTPFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(OTPFragment fragment) {
      injectOTPFragment(fragment);
    }

    private OTPFragment injectOTPFragment(OTPFragment instance) {
      // Sets the shared ViewModelFactory.
      OTPFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ProfileDetailsFragment subcomponents, from the registration package.
  private final class ProfileDetailsFragmentSubcomponentFactory implements ProfileDetailsFragmentSubcomponent.Factory {
    /**
     * Null rejected; each call builds a new subcomponent.
     */
    @Override
    public ProfileDetailsFragmentSubcomponent create(ProfileDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for ProfileDetailsFragment.
  private final class ProfileDetailsFragmentSubcomponentImpl implements ProfileDetailsFragmentSubcomponent {
    private ProfileDetailsFragmentSubcomponentImpl(ProfileDetailsFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(ProfileDetailsFragment fragment) {
      injectProfileDetailsFragment(fragment);
    }

    private ProfileDetailsFragment injectProfileDetailsFragment(ProfileDetailsFragment instance) {
      // Sets the shared ViewModelFactory.
      ProfileDetailsFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PatientTestReportFragment subcomponents.
  private final class PatientTestReportFragmentSubcomponentFactory implements PatientTestReportFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public PatientTestReportFragmentSubcomponent create(PatientTestReportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PatientTestReportFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PatientTestReportFragment.
  private final class PatientTestReportFragmentSubcomponentImpl implements PatientTestReportFragmentSubcomponent {
    private PatientTestReportFragmentSubcomponentImpl(PatientTestReportFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PatientTestReportFragment fragment) {
      injectPatientTestReportFragment(fragment);
    }

    private PatientTestReportFragment injectPatientTestReportFragment(
        PatientTestReportFragment instance) {
      // Sets the shared ViewModelFactory.
      PatientTestReportFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for AddNewSuggestionDialog subcomponents; dialogs are dispatched by class exactly like
  // fragments.
  private final class AddNewSuggestionDialogSubcomponentFactory implements AddNewSuggestionDialogSubcomponent.Factory {
    /**
     * A null dialog is rejected with NullPointerException.
     */
    @Override
    public AddNewSuggestionDialogSubcomponent create(AddNewSuggestionDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new AddNewSuggestionDialogSubcomponentImpl(dialog);
    }
  }

  // Subcomponent for AddNewSuggestionDialog.
  private final class AddNewSuggestionDialogSubcomponentImpl implements AddNewSuggestionDialogSubcomponent {
    private AddNewSuggestionDialogSubcomponentImpl(AddNewSuggestionDialog dialog) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(AddNewSuggestionDialog dialog) {
      injectAddNewSuggestionDialog(dialog);
    }

    private AddNewSuggestionDialog injectAddNewSuggestionDialog(AddNewSuggestionDialog instance) {
      // Sets the shared ViewModelFactory.
      AddNewSuggestionDialog_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PhoneNoFragment subcomponents, from the updatephoneno package.
  private final class PhoneNoFragmentSubcomponentFactory implements PhoneNoFragmentSubcomponent.Factory {
    /**
     * Null check, then a new subcomponent.
     */
    @Override
    public PhoneNoFragmentSubcomponent create(PhoneNoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhoneNoFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PhoneNoFragment.
  private final class PhoneNoFragmentSubcomponentImpl implements PhoneNoFragmentSubcomponent {
    private PhoneNoFragmentSubcomponentImpl(PhoneNoFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PhoneNoFragment fragment) {
      injectPhoneNoFragment(fragment);
    }

    private PhoneNoFragment injectPhoneNoFragment(PhoneNoFragment instance) {
      // Sets the same ViewModelFactory that UpdatePhoneNoActivity receives.
      PhoneNoFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PasswordFragment subcomponents, from the updatephoneno package.
  private final class PasswordFragmentSubcomponentFactory implements PasswordFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public PasswordFragmentSubcomponent create(PasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PasswordFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PasswordFragment.
  private final class PasswordFragmentSubcomponentImpl implements PasswordFragmentSubcomponent {
    private PasswordFragmentSubcomponentImpl(PasswordFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(PasswordFragment fragment) {
      injectPasswordFragment(fragment);
    }

    private PasswordFragment injectPasswordFragment(PasswordFragment instance) {
      // Sets the shared ViewModelFactory.
      PasswordFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for VerifyOTPFragment subcomponents, from the updatephoneno package.
  private final class VerifyOTPFragmentSubcomponentFactory implements VerifyOTPFragmentSubcomponent.Factory {
    /**
     * Null rejected; a new subcomponent per call.
     */
    @Override
    public VerifyOTPFragmentSubcomponent create(VerifyOTPFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VerifyOTPFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for VerifyOTPFragment.
  private final class VerifyOTPFragmentSubcomponentImpl implements VerifyOTPFragmentSubcomponent {
    private VerifyOTPFragmentSubcomponentImpl(VerifyOTPFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(VerifyOTPFragment fragment) {
      injectVerifyOTPFragment(fragment);
    }

    private VerifyOTPFragment injectVerifyOTPFragment(VerifyOTPFragment instance) {
      // Sets the shared ViewModelFactory.
      VerifyOTPFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PhoneNumberFragment subcomponents, from the forgotpassword package.
  private final class PhoneNumberFragmentSubcomponentFactory implements PhoneNumberFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public PhoneNumberFragmentSubcomponent create(PhoneNumberFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhoneNumberFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PhoneNumberFragment.
  private final class PhoneNumberFragmentSubcomponentImpl implements PhoneNumberFragmentSubcomponent {
    private PhoneNumberFragmentSubcomponentImpl(PhoneNumberFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(PhoneNumberFragment fragment) {
      injectPhoneNumberFragment(fragment);
    }

    private PhoneNumberFragment injectPhoneNumberFragment(PhoneNumberFragment instance) {
      // Sets the same ViewModelFactory ForgotPasswordActivity receives.
      PhoneNumberFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ForgotPasswordOTPFragment subcomponents.
  private final class ForgotPasswordOTPFragmentSubcomponentFactory implements ForgotPasswordOTPFragmentSubcomponent.Factory {
    /**
     * Null check, then a fresh subcomponent.
     */
    @Override
    public ForgotPasswordOTPFragmentSubcomponent create(ForgotPasswordOTPFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ForgotPasswordOTPFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for ForgotPasswordOTPFragment.
  private final class ForgotPasswordOTPFragmentSubcomponentImpl implements ForgotPasswordOTPFragmentSubcomponent {
    private ForgotPasswordOTPFragmentSubcomponentImpl(ForgotPasswordOTPFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ForgotPasswordOTPFragment fragment) {
      injectForgotPasswordOTPFragment(fragment);
    }

    private ForgotPasswordOTPFragment injectForgotPasswordOTPFragment(
        ForgotPasswordOTPFragment instance) {
      // Sets the shared ViewModelFactory.
      ForgotPasswordOTPFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for NewPasswordFragment subcomponents, from the forgotpassword package.
  private final class NewPasswordFragmentSubcomponentFactory implements NewPasswordFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public NewPasswordFragmentSubcomponent create(NewPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewPasswordFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for NewPasswordFragment.
  private final class NewPasswordFragmentSubcomponentImpl implements NewPasswordFragmentSubcomponent {
    private NewPasswordFragmentSubcomponentImpl(NewPasswordFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(NewPasswordFragment fragment) {
      injectNewPasswordFragment(fragment);
    }

    private NewPasswordFragment injectNewPasswordFragment(NewPasswordFragment instance) {
      // Sets the shared ViewModelFactory; a ForgotPasswordViewModel obtained through it is built
      // from the Repository.
      NewPasswordFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for RecentInvestigationFragment subcomponents, from the reports package.
  private final class RecentInvestigationFragmentSubcomponentFactory implements RecentInvestigationFragmentSubcomponent.Factory {
    /**
     * Null rejected; each call returns a new subcomponent.
     */
    @Override
    public RecentInvestigationFragmentSubcomponent create(RecentInvestigationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecentInvestigationFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for RecentInvestigationFragment.
  private final class RecentInvestigationFragmentSubcomponentImpl implements RecentInvestigationFragmentSubcomponent {
    private RecentInvestigationFragmentSubcomponentImpl(RecentInvestigationFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(RecentInvestigationFragment fragment) {
      injectRecentInvestigationFragment(fragment);
    }

    private RecentInvestigationFragment injectRecentInvestigationFragment(
        RecentInvestigationFragment instance) {
      // Sets the shared ViewModelFactory.
      RecentInvestigationFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for AwaitedReportFragment subcomponents, from the reports package.
  private final class AwaitedReportFragmentSubcomponentFactory implements AwaitedReportFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public AwaitedReportFragmentSubcomponent create(AwaitedReportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AwaitedReportFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for AwaitedReportFragment.
  private final class AwaitedReportFragmentSubcomponentImpl implements AwaitedReportFragmentSubcomponent {
    private AwaitedReportFragmentSubcomponentImpl(AwaitedReportFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(AwaitedReportFragment fragment) {
      injectAwaitedReportFragment(fragment);
    }

    private AwaitedReportFragment injectAwaitedReportFragment(AwaitedReportFragment instance) {
      // Sets the shared ViewModelFactory.
      AwaitedReportFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ClinicFragment subcomponents.
  private final class ClinicFragmentSubcomponentFactory implements ClinicFragmentSubcomponent.Factory {
    /**
     * Null check, then a new subcomponent.
     */
    @Override
    public ClinicFragmentSubcomponent create(ClinicFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ClinicFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for ClinicFragment.
  private final class ClinicFragmentSubcomponentImpl implements ClinicFragmentSubcomponent {
    private ClinicFragmentSubcomponentImpl(ClinicFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ClinicFragment fragment) {
      injectClinicFragment(fragment);
    }

    private ClinicFragment injectClinicFragment(ClinicFragment instance) {
      // Sets the shared ViewModelFactory; a ClinicViewModel obtained through it is built from the
      // Application.
      ClinicFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for HospitalFragment subcomponents.
  private final class HospitalFragmentSubcomponentFactory implements HospitalFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public HospitalFragmentSubcomponent create(HospitalFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HospitalFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for HospitalFragment.
  private final class HospitalFragmentSubcomponentImpl implements HospitalFragmentSubcomponent {
    private HospitalFragmentSubcomponentImpl(HospitalFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(HospitalFragment fragment) {
      injectHospitalFragment(fragment);
    }

    private HospitalFragment injectHospitalFragment(HospitalFragment instance) {
      // Sets the shared ViewModelFactory, the same one ClinicFragment receives.
      HospitalFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PharmacyFragment subcomponents, from the pharmacylab package.
  private final class PharmacyFragmentSubcomponentFactory implements PharmacyFragmentSubcomponent.Factory {
    /**
     * Null rejected; new subcomponent per call.
     */
    @Override
    public PharmacyFragmentSubcomponent create(PharmacyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PharmacyFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PharmacyFragment.
  private final class PharmacyFragmentSubcomponentImpl implements PharmacyFragmentSubcomponent {
    private PharmacyFragmentSubcomponentImpl(PharmacyFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PharmacyFragment fragment) {
      injectPharmacyFragment(fragment);
    }

    private PharmacyFragment injectPharmacyFragment(PharmacyFragment instance) {
      // Sets the shared ViewModelFactory; a PharmacyLabViewModel obtained through it is built from
      // the Repository.
      PharmacyFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for LaboratoryFragment subcomponents, from the pharmacylab package.
  private final class LaboratoryFragmentSubcomponentFactory implements LaboratoryFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public LaboratoryFragmentSubcomponent create(LaboratoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LaboratoryFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for LaboratoryFragment.
  private final class LaboratoryFragmentSubcomponentImpl implements LaboratoryFragmentSubcomponent {
    private LaboratoryFragmentSubcomponentImpl(LaboratoryFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(LaboratoryFragment fragment) {
      injectLaboratoryFragment(fragment);
    }

    private LaboratoryFragment injectLaboratoryFragment(LaboratoryFragment instance) {
      // Sets the shared ViewModelFactory, the same one PharmacyFragment receives.
      LaboratoryFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for MyBlogFragment subcomponents, from the blog package.
  private final class MyBlogFragmentSubcomponentFactory implements MyBlogFragmentSubcomponent.Factory {
    /**
     * Null check, then a fresh subcomponent.
     */
    @Override
    public MyBlogFragmentSubcomponent create(MyBlogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyBlogFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for MyBlogFragment.
  private final class MyBlogFragmentSubcomponentImpl implements MyBlogFragmentSubcomponent {
    private MyBlogFragmentSubcomponentImpl(MyBlogFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(MyBlogFragment fragment) {
      injectMyBlogFragment(fragment);
    }

    private MyBlogFragment injectMyBlogFragment(MyBlogFragment instance) {
      // Sets the shared ViewModelFactory.
      MyBlogFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for HomeBlogFragment subcomponents, from the blog package.
  private final class HomeBlogFragmentSubcomponentFactory implements HomeBlogFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public HomeBlogFragmentSubcomponent create(HomeBlogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeBlogFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for HomeBlogFragment.
  private final class HomeBlogFragmentSubcomponentImpl implements HomeBlogFragmentSubcomponent {
    private HomeBlogFragmentSubcomponentImpl(HomeBlogFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(HomeBlogFragment fragment) {
      injectHomeBlogFragment(fragment);
    }

    private HomeBlogFragment injectHomeBlogFragment(HomeBlogFragment instance) {
      // Sets the shared ViewModelFactory, the same one MyBlogFragment receives.
      HomeBlogFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PregnancyDetailsFragment subcomponents, from the pregnancy package.
  private final class PregnancyDetailsFragmentSubcomponentFactory implements PregnancyDetailsFragmentSubcomponent.Factory {
    /**
     * Null rejected; each call returns a new subcomponent.
     */
    @Override
    public PregnancyDetailsFragmentSubcomponent create(PregnancyDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PregnancyDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PregnancyDetailsFragment.
  private final class PregnancyDetailsFragmentSubcomponentImpl implements PregnancyDetailsFragmentSubcomponent {
    private PregnancyDetailsFragmentSubcomponentImpl(PregnancyDetailsFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PregnancyDetailsFragment fragment) {
      injectPregnancyDetailsFragment(fragment);
    }

    private PregnancyDetailsFragment injectPregnancyDetailsFragment(PregnancyDetailsFragment instance) {
      // Sets the shared ViewModelFactory; a PregnancyViewModel obtained through it is built from
      // the Repository.
      PregnancyDetailsFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PregnancyHistoryFragment subcomponents.
  private final class PregnancyHistoryFragmentSubcomponentFactory implements PregnancyHistoryFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public PregnancyHistoryFragmentSubcomponent create(PregnancyHistoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PregnancyHistoryFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PregnancyHistoryFragment.
  private final class PregnancyHistoryFragmentSubcomponentImpl implements PregnancyHistoryFragmentSubcomponent {
    private PregnancyHistoryFragmentSubcomponentImpl(PregnancyHistoryFragment fragment) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(PregnancyHistoryFragment fragment) {
      injectPregnancyHistoryFragment(fragment);
    }

    private PregnancyHistoryFragment injectPregnancyHistoryFragment(PregnancyHistoryFragment instance) {
      // Sets the shared ViewModelFactory.
      PregnancyHistoryFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PregnancyRecomdFragment subcomponents.
  private final class PregnancyRecomdFragmentSubcomponentFactory implements PregnancyRecomdFragmentSubcomponent.Factory {
    /**
     * Null check, then a new subcomponent.
     */
    @Override
    public PregnancyRecomdFragmentSubcomponent create(PregnancyRecomdFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PregnancyRecomdFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PregnancyRecomdFragment.
  private final class PregnancyRecomdFragmentSubcomponentImpl implements PregnancyRecomdFragmentSubcomponent {
    private PregnancyRecomdFragmentSubcomponentImpl(PregnancyRecomdFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PregnancyRecomdFragment fragment) {
      injectPregnancyRecomdFragment(fragment);
    }

    private PregnancyRecomdFragment injectPregnancyRecomdFragment(PregnancyRecomdFragment instance) {
      // Sets the shared ViewModelFactory.
      PregnancyRecomdFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for AddPregnancyDialog subcomponents, a dialog type in the pregnancy package.
  private final class AddPregnancyDialogSubcomponentFactory implements AddPregnancyDialogSubcomponent.Factory {
    /**
     * A null dialog is rejected before any subcomponent is built.
     */
    @Override
    public AddPregnancyDialogSubcomponent create(AddPregnancyDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new AddPregnancyDialogSubcomponentImpl(dialog);
    }
  }

  // Subcomponent for AddPregnancyDialog.
  private final class AddPregnancyDialogSubcomponentImpl implements AddPregnancyDialogSubcomponent {
    private AddPregnancyDialogSubcomponentImpl(AddPregnancyDialog dialog) {

    }

    /**
     * Delegates to the private helper.
     */
    @Override
    public void inject(AddPregnancyDialog dialog) {
      injectAddPregnancyDialog(dialog);
    }

    private AddPregnancyDialog injectAddPregnancyDialog(AddPregnancyDialog instance) {
      // Sets the same ViewModelFactory PregnancyActivity receives.
      AddPregnancyDialog_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for PatientVaccinationFragment subcomponents, the last of the 50 dispatch targets.
  private final class PatientVaccinationFragmentSubcomponentFactory implements PatientVaccinationFragmentSubcomponent.Factory {
    /**
     * Requires a non-null fragment.
     */
    @Override
    public PatientVaccinationFragmentSubcomponent create(PatientVaccinationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PatientVaccinationFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for PatientVaccinationFragment.
  private final class PatientVaccinationFragmentSubcomponentImpl implements PatientVaccinationFragmentSubcomponent {
    private PatientVaccinationFragmentSubcomponentImpl(PatientVaccinationFragment fragment) {

    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PatientVaccinationFragment fragment) {
      injectPatientVaccinationFragment(fragment);
    }

    private PatientVaccinationFragment injectPatientVaccinationFragment(
        PatientVaccinationFragment instance) {
      // Sets the shared ViewModelFactory; like every other factory-taking screen, it triggers the
      // factory's creation only if no earlier injection has.
      PatientVaccinationFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
